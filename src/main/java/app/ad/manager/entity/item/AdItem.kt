package app.ad.manager.entity.item

import androidx.lifecycle.LifecycleOwner
import app.ad.manager.placement.AdPlacement
import lib.ad.option.load.AdOptions

/** The ad of position [name] as one caller asks for it, for as long as [owner] lives. */
class AdItem(val name: String, val owner: LifecycleOwner? = null, val placement: AdPlacement? = null) {
    var width: Int = 0
    var height: Int = 0

    /** How the ad is laid out, e.g. the renderer of a native ad. */
    var options: AdOptions? = null

    override fun toString() = "AdItem(name=$name, width=$width, height=$height)"
}

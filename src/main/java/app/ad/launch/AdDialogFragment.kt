package app.ad.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.ad.function.Consumer
import app.ad.manager.AdManager
import app.ad.manager.AdRecords
import app.ad.manager.entity.AdResult
import app.ad.manager.entity.item.AdItem
import com.mckj.api.biz.ad.entity.ad.AdStatus

/**
 * A dialog that shows the ad of [config]'s position and hands each status to [consumer] as a
 * [AdRecords.Item]; it closes when the ad closes or fails if the config says so.
 */
class AdDialogFragment : DialogFragment() {

    /** The position, and whether the dialog closes with the ad, may be cancelled, and is full-screen. */
    class AdConfig(
        val position: String,
        val closeWithAd: Boolean,
        val cancelable: Boolean,
        val fullScreen: Boolean
    )

    var config: AdConfig? = null

    var consumer: Consumer<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = config ?: return dismissAllowingStateLoss()
        isCancelable = config.cancelable
        val ad = AdManager.getInstance().findAd(config.position)
            ?: AdRecords.Detail.Ad(config.position, null, 0)
        @Suppress("UNCHECKED_CAST")
        val target = consumer as Consumer<Any?>?
        AdManager.getInstance().showAdInContainer(config.position, view as ViewGroup, this,
            Consumer<AdResult<AdItem>> { result ->
                target?.accept(AdRecords.Item(result.status, ad))
                if (config.closeWithAd && (result.status == AdStatus.CLOSE || result.status == AdStatus.ERROR)) {
                    dismissAllowingStateLoss()
                }
            })
    }

    override fun onStart() {
        super.onStart()
        if (config?.fullScreen == true) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}

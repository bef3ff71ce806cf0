package app.ad.manager

import com.mckj.api.biz.ad.entity.ad.AdStatus

/** The ad records the ad flow passes on. */
class AdRecords {

    /** One [status] of the ad [ad]. */
    class Item(val status: AdStatus, val ad: Detail)

    open class Detail {
        /** Ad position [id] as configured: its [type] ("plaque", "video", ...) and group value [cm]. */
        class Ad(val id: String, val type: String?, val cm: Int) : Detail()
    }
}

package app.ad.manager

import com.mckj.api.biz.ad.AdLoader

/** The ad positions as the ad SDK knows them. */
class AdPositionRepository private constructor() {

    /** Position [id], or null when the ad SDK has no configuration for it. */
    fun find(id: String): AdRecords.Detail.Ad? {
        val position = AdLoader.positions[id] ?: return null
        return AdRecords.Detail.Ad(id, position.type, position.cm)
    }

    companion object {
        private val instance = AdPositionRepository()

        @JvmStatic
        fun get(): AdPositionRepository = instance
    }
}

/*
 * Contract an ad backend implements: count cached ads per position name, load one reporting
 * through a consumer, and show an item in a container, returning a session or null.
 */
package app.ad.manager

import app.ad.function.Consumer
import app.ad.manager.core.AdSession
import app.ad.manager.core.IAdContainer
import app.ad.manager.entity.AdResult
import app.ad.manager.entity.item.AdItem

/**
 * 广告接口
 */
interface AdApi {
    fun getCacheCount(name: String): Int
    fun loadAd(name: String, consumer: Consumer<AdResult<AdItem>>): Boolean
    fun showAd(item: AdItem, iAdContainer: IAdContainer, consumer: Consumer<AdResult<AdItem>>): AdSession?
}

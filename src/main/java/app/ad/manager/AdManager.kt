/*
 * Entry point for loading and showing ads. Each helper builds an AdItem for a position name and
 * forwards it to the AdApi held in the api property from BaseManager. The show helpers differ in
 * how they wrap the target and what they set on the item first, and all of them end in showAd.
 * When no implementation is set, loads and shows report an ERROR result to the consumer at once
 * and return false or null. Cache counts then read as 0.
 */
package app.ad.manager

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.mckj.api.biz.ad.entity.ad.AdStatus
import app.base.BaseManager
import app.ad.manager.placement.AdPlacement
import app.ad.manager.core.AdSession
import app.ad.manager.core.IAdContainer
import app.ad.manager.entity.AdResult
import app.ad.manager.entity.item.AdItem
import app.ad.manager.container.ActivityAdContainer
import app.ad.manager.container.ViewGroupAdContainer
import app.ad.function.Consumer
import app.ad.manager.event.AdEvent
import app.ad.manager.event.data.AdData
import java.util.concurrent.CopyOnWriteArrayList
import lib.ad.option.load.AdOptions

/**
 * 广告工具
 */
class AdManager private constructor() : BaseManager<AdApi>(), AdApi {

    companion object {
        /**
         * Created on first access; lazy's default synchronized mode gives every thread the same
         * instance.
         */
        private val instanceLazy = lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager {
            return instanceLazy.value
        }

        /**
         * Shorter alias that returns the same instance as getInstance.
         */
        @JvmStatic
        fun get(): AdManager = getInstance()
    }

    /** Hear every status of every ad this manager shows, as an event about the ad's position. */
    val listeners: MutableList<Consumer<AdEvent<*>>> = CopyOnWriteArrayList()

    /** Ad position [id] as configured, or null when none is. */
    fun findAd(id: String): AdRecords.Detail.Ad? = AdPositionRepository.get().find(id)

    /**
     * Shows the ad of position [name] in [container], laid out by [options] (e.g. a native ad's
     * renderer); [listener] hears each status as an event, [consumer] the status alone.
     */
    fun loadAd(
        name: String,
        container: IAdContainer,
        lifecycleOwner: LifecycleOwner,
        options: AdOptions?,
        listener: Consumer<AdEvent<*>>? = null,
        consumer: Consumer<AdStatus>? = null
    ): AdSession? {
        // Options are set on the item before showAd, so they travel with it to the implementation.
        val item = AdItem(name, lifecycleOwner)
        item.options = options
        // Each AdResult is split in two: the listener gets its status wrapped with the position
        // name in an AdEvent, and the consumer gets the bare status. Either one may be null and is
        // then skipped.
        return showAd(item, container, Consumer { result ->
            listener?.accept(AdEvent(result.status, AdData(name)))
            consumer?.accept(result.status)
        })
    }

    fun showAdInContainer(
        name: String,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        consumer: Consumer<AdResult<AdItem>>
    ): AdSession? {
        // Wraps the plain ViewGroup in a ViewGroupAdContainer so it fits the IAdContainer that
        // showAd expects.
        return showAd(AdItem(name, lifecycleOwner), ViewGroupAdContainer(container), consumer)
    }

    override fun getCacheCount(name: String): Int {
        DefaultAdApi.log("AdManager", "getCacheCount: name:$name")
        // Without an implementation this counts as zero cached ads, so hasCachedAd then returns
        // false.
        return api?.getCacheCount(name) ?: 0
    }

    override fun loadAd(name: String, consumer: Consumer<AdResult<AdItem>>): Boolean {
        DefaultAdApi.log("AdManager", "loadAd: name:$name")
        // Without an implementation the consumer still hears back synchronously, with an ERROR
        // result for a fresh AdItem(name), before false is returned.
        return api?.loadAd(name, consumer) ?: run {
            consumer.accept(AdResult(AdItem(name), AdStatus.ERROR, "接口未实现"))
            false
        }
    }

    fun loadAdWithoutCallback(name: String): Boolean {
        // Passes a no-op consumer, so every result is dropped, including the ERROR reported when
        // no implementation exists; only the Boolean remains.
        return loadAd(name, Consumer<AdResult<AdItem>> { })
    }

    fun showAdInActivity(
        name: String,
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        consumer: Consumer<AdResult<AdItem>>
    ): AdSession? {
        // Like showAdInContainer, but the target is the whole Activity through
        // ActivityAdContainer.
        return showAd(AdItem(name, lifecycleOwner), ActivityAdContainer(activity), consumer)
    }

    override fun showAd(item: AdItem, iAdContainer: IAdContainer, consumer: Consumer<AdResult<AdItem>>): AdSession? {
        DefaultAdApi.log("AdManager", "showAd: item:$item")
        // Copied to a local so the null check and the call below use one value.
        val adApi = api
        if (adApi == null) {
            // The caller gets no session but still receives a result through its consumer.
            consumer.accept(AdResult(item, AdStatus.ERROR, "接口未实现"))
            return null
        }
        // The implementation receives the caller's consumer only wrapped in an AdShowListener, not
        // directly.
        return adApi.showAd(item, iAdContainer, AdShowListener(consumer))
    }

    fun showAdWithSize(
        name: String,
        iAdContainer: IAdContainer,
        lifecycleOwner: LifecycleOwner? = null,
        placement: AdPlacement? = null,
        width: Int = 320,
        height: Int = 0,
        consumer: Consumer<AdResult<AdItem>>
    ): AdSession? {
        // lifecycleOwner and placement may be null. Width defaults to 320 and height to 0, and
        // both are set on the item after it is constructed.
        val item = AdItem(name, lifecycleOwner, placement)
        item.width = width
        item.height = height
        return showAd(item, iAdContainer, consumer)
    }

    fun showAdWithInvokeConsumer(
        name: String,
        iAdContainer: IAdContainer,
        lifecycleOwner: LifecycleOwner,
        invokeConsumer: Consumer<AdItem>,
        consumer: Consumer<AdResult<AdItem>>
    ): AdSession? {
        val item = AdItem(name, lifecycleOwner)
        // Runs before showAd, so the caller can change the item, for example its size or options,
        // before it is shown.
        invokeConsumer.accept(item)
        return showAd(item, iAdContainer, consumer)
    }

    fun hasCachedAd(name: String): Boolean {
        // True only when getCacheCount is above zero; it also produces getCacheCount's log line.
        return getCacheCount(name) > 0
    }
}

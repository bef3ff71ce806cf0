/*
 * Implements the app's ad api on the ad SDK's AdLoader and AdActivity, wrapping each SDK status
 * with its AdItem into an AdResult for the caller's consumer. showAd picks the SDK's full-screen
 * page when the container has no view group; otherwise it takes a native ad and wraps it in a
 * Session. Session.render fills the group with either the ad's own view or a renderer's layout.
 */
package app.ad.manager

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.ad.api.BaseApi
import app.ad.function.Consumer
import app.ad.manager.core.AdSession
import app.ad.manager.core.IAdContainer
import app.ad.manager.entity.AdResult
import app.ad.manager.entity.item.AdItem
import app.ad.manager.event.data.AdData
import app.ad.manager.nativead.core.renderer.BaseAdRenderer
import com.mckj.api.biz.ad.AdActivity
import com.mckj.api.biz.ad.AdLoader
import com.mckj.api.biz.ad.NativeAd
import com.mckj.api.biz.ad.entity.ad.AdStatus
import lib.ad.option.load.AdOptions

/**
 * The app's ad api over the ad SDK: loads ads, shows one in a view group (through a native ad's
 * renderer when the item has one) or on the SDK's own full-screen page, and reports each status.
 */
object DefaultAdApi : BaseApi(), AdApi {

    override fun getApiName(): String {
        return "api:ad"
    }

    override fun getCacheCount(name: String): Int = AdLoader.cacheCount(name)

    /**
     * The item is made once here, so every status of this load carries the same AdItem.
     */
    override fun loadAd(name: String, consumer: Consumer<AdResult<AdItem>>): Boolean {
        val item = AdItem(name)
        return AdLoader.load(name) { status -> consumer.accept(AdResult(item, status)) }
    }

    override fun showAd(item: AdItem, iAdContainer: IAdContainer, consumer: Consumer<AdResult<AdItem>>): AdSession? {
        val listener = AdActivity.Listener { status -> consumer.accept(AdResult(item, status)) }
        // A null view group means the ad gets a page of its own, and no session is returned
        // because there is nothing to draw again.
        if (iAdContainer.viewGroup() == null) {
            AdActivity.startActivity(iAdContainer.context(), AdActivity.Config(item.name), listener)
            return null
        }
        // Null when AdLoader.take yields no ad for the name; otherwise the ad is drawn at once
        // with the item's options.
        val ad = AdLoader.take(item.name, listener) ?: return null
        return Session(ad).also { it.render(iAdContainer, item.options) }
    }

    /** A shown native ad, drawn again on each [render]. */
    class Session(private val ad: NativeAd) : AdSession {

        override fun render(container: IAdContainer, options: AdOptions?) {
            val group = container.viewGroup() ?: return
            val context = group.context
            // Clearing the group first lets render run again without stacking views.
            group.removeAllViews()
            // Only a BaseAdRenderer gives a custom layout; other options, or none, use the ad's
            // own view.
            val renderer = options as? BaseAdRenderer
            val view: View = if (renderer == null) {
                ad.createView(context)
            } else {
                renderer.onCreateView(context, group, AdData(ad.position)).also { root ->
                    renderer.getTitleView()?.text = ad.title
                    renderer.getDescriptionView()?.text = ad.description
                    renderer.getCallToActionView()?.text = ad.callToAction
                    renderer.getIconView()?.setImageDrawable(ColorDrawable(Color.rgb(255, 152, 0)))
                    renderer.getMediaContainer()?.run {
                        removeAllViews()
                        addView(ad.createMediaView(context))
                    }
                    (renderer.getAdView() ?: root).setOnClickListener { ad.click() }
                }
            }
            group.addView(view)
            // SHOW is reported through the ad's listener after the view is added, on every render.
            ad.listener?.onStatus(AdStatus.SHOW)
        }
    }
}

/*
 * Inflates a small banner native layout from its view binding and returns its pieces, including a
 * separate ad view, through BaseAdRenderer overrides. Every getter reads the binding set in
 * onCreateView, so the getters are valid only after that call.
 */
package app.preview.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.preview.main.feature.ads.databinding.PreviewRenderBannerNativeSmallBinding
import app.ad.manager.event.data.AdData
import app.ad.manager.nativead.core.renderer.BaseAdRenderer

class PreviewBannerSmallRenderer : BaseAdRenderer() {

    /**
     * Reassigned on each onCreateView call, so the getters return views of the most recently
     * inflated layout.
     */
    lateinit var binding: PreviewRenderBannerNativeSmallBinding

    /**
     *  屏幕上你的广告View
     */
    override fun onCreateView(context: Context, parent: ViewGroup, data: AdData): View {
        val inflater = LayoutInflater.from(context)
        // With attachToParent false, the root is not added to parent here.
        binding = PreviewRenderBannerNativeSmallBinding.inflate(
            inflater,
            parent,
            false
        )
        return binding.root
    }

    override fun getTitleView(): TextView {
        return binding.title
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer
    }

    override fun getAdView(): View {
        return binding.adView
    }

    override fun getDescriptionView(): TextView {
        return binding.description
    }

    override fun getIconView(): ImageView? {
        return binding.icon
    }
}

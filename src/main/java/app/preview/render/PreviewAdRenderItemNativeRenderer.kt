/*
 * Builds a native ad layout from a generated view binding and exposes its call-to-action, title,
 * media container, description and icon views through BaseAdRenderer overrides. onCreateView must
 * run first, because it is the only place that assigns binding and every getter reads it.
 */
package app.preview.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.preview.main.feature.ads.databinding.PreviewAdRenderItemNativeBinding
import app.ad.manager.event.data.AdData
import app.ad.manager.nativead.core.renderer.BaseAdRenderer

class PreviewAdRenderItemNativeRenderer : BaseAdRenderer() {

    /**
     * Lateinit, so reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PreviewAdRenderItemNativeBinding


    override fun onCreateView(context: Context, parent: ViewGroup, data: AdData): View {
        val inflater = LayoutInflater.from(context)
        // Passing false uses the parent only to resolve layout params and does not add the root to
        // it.
        binding = PreviewAdRenderItemNativeBinding.inflate(
            inflater,
            parent,
            false
        )
        return binding.root
    }

    override fun getCallToActionView(): TextView {
        return binding.callToAction
    }

    override fun getTitleView(): TextView {
        return binding.title
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer
    }

    override fun getDescriptionView(): TextView? {
        return binding.description
    }

    override fun getIconView(): ImageView? {
        return binding.icon
    }
}

/*
 * Inflates a fusion-list ad item layout and overrides only the media container and description
 * getters, leaving the other BaseAdRenderer views to the base class.
 */
package app.preview.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.preview.main.feature.ads.databinding.PreviewItemFusionListAdBinding
import app.ad.manager.event.data.AdData
import app.ad.manager.nativead.core.renderer.BaseAdRenderer

class PreviewItemFusionListRenderer : BaseAdRenderer() {

    lateinit var binding: PreviewItemFusionListAdBinding

    /**
     * Calling this before onCreateView throws, because binding is still unassigned.
     */
    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer
    }

    override fun onCreateView(context: Context, parent: ViewGroup, data: AdData): View {
        val inflater = LayoutInflater.from(context)
        // The root is not attached to parent, which only supplies its layout params.
        binding = PreviewItemFusionListAdBinding.inflate(
            inflater,
            parent,
            false
        )
        return binding.root
    }

    override fun getDescriptionView(): TextView {
        return binding.description
    }

}

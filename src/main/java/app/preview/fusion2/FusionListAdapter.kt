/*
 * Binds a mixed list of picture cards and ad rows for a paged grid, with load-more support from
 * the base adapter. Each entity's itemType picks both the layout registered in init and the branch
 * taken in convert. Entities also act as per-row caches: card rows store their translated title
 * and ad rows store their ad session, so rebinding a recycled row reuses them instead of redoing
 * the work.
 */
package app.preview.fusion2

import android.view.View
import android.view.ViewGroup
import app.ad.manager.AdManager
import com.bumptech.glide.Glide as GlideApp
import app.ui.helper.createAdContainer
import app.ui.helper.toLifecycleOwner
import app.ui.helper.unicodeToCn
import app.glide.crossFadeFactory
import app.preview.R
import app.preview.render.PreviewItemFusionListRenderer
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity

class FusionListAdapter(list: MutableList<GalriZaEntity>) :
    BaseMultiItemQuickAdapter<GalriZaEntity, BaseViewHolder>(list),
    LoadMoreModule {

    /**
     * Type 0 maps to the picture card layout and type 1 to the ad row; convert binds nothing for
     * any other itemType.
     */
    init {
        addItemType(0, R.layout.preview_item_fusion_list)
        addItemType(1, R.layout.preview_item_list_ad)
    }

    /**
     * One renderer is created on first use and shared by every ad row of this adapter.
     */
    private val adRenderer: Lazy<PreviewItemFusionListRenderer> = lazy(AdRendererSupplier)

    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, item: GalriZaEntity) {
        val entity = item
        when (entity.itemType) {
            0 -> {
                val card =
                    holder.getView<ShapeableImageView>(R.id.image)

                // The card takes the entity's own pixel size, so grid rows can differ in height;
                // the same size goes to override below, so Glide decodes the picture at that size.
                val cardParams = card.layoutParams
                cardParams.width = entity.imageWidth
                cardParams.height = entity.imageHeight
                card.layoutParams = cardParams
                card.visibility = View.VISIBLE

                val glide = GlideApp.with(context)

                holder.setTextColorRes(R.id.title, R.color.preview_fusion_list_text_color2)

                // The request below is always built from load(); this result is not used
                if (entity.aiImg.contains("gif")) glide.asGif() else glide.asDrawable()

                glide
                    .load(entity.aiImg)
                    .placeholder(R.drawable.img_list_video_defult)
                    .error(R.drawable.img_list_video_defult)
                    .override(
                        entity.imageWidth,
                        entity.imageHeight,
                    )
                    .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .into(card)

                // The translation runs once per entity and is stored back on it, so later binds of
                // the same entity skip unicodeToCn.
                if (entity.aiTitleTrans.isEmpty()) {
                    entity.aiTitleTrans = entity.aiTitle.unicodeToCn()
                    holder.setText(R.id.title, entity.aiTitleTrans)
                } else {
                    holder.setText(R.id.title, entity.aiTitleTrans)
                }
                val isVip = entity.isVip == "1"
                holder.setVisible(R.id.iv_vip, false)
                holder.setVisible(R.id.itemHotLabel, true)
                holder.setVisible(R.id.add_to_face, true)

            }

            1 -> {
                @Suppress("DEPRECATION")
                val group = (holder.itemView as ViewGroup).createAdContainer()

                // Load the ad once, afterwards render the stored session again
                val adSession = entity.adSession
                if (adSession == null) {
                    // The session lives on the entity, so it follows the data item rather than the
                    // recycled view holder; the !! throws when the context yields no lifecycle
                    // owner.
                    entity.adSession = AdManager.getInstance().loadAd(
                        "vw_msg",
                        group,
                        context.toLifecycleOwner()!!,
                        adRenderer.value,
                        consumer = NoOpConsumer,
                    )
                } else {
                    adSession.render(group, adRenderer.value)
                }

            }
        }
    }

    /**
     * Function object handed to lazy above; each call builds a new renderer, but lazy calls it at
     * most once.
     */
    object AdRendererSupplier : () -> PreviewItemFusionListRenderer {
        override fun invoke(): PreviewItemFusionListRenderer {
            return PreviewItemFusionListRenderer()
        }
    }

}

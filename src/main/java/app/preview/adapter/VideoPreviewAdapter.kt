/*
 * Binds each preview entity to an item view. A VIP value of "1" shows the hot label, and
 * BlurTarget turns the AI image into a blurred, rounded thumbnail. The decoded title is cached on
 * the entity. The make and camera buttons are registered for child clicks, and the history avatar
 * view is tagged with its row so that its selection can be reset when the view is reused for
 * another row.
 */
package app.preview.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import com.bumptech.glide.Glide as GlideApp
import app.preview.R
import app.preview.databinding.PreviewItemBinding as VideoPreviewItemViewBinding
import app.ui.helper.AppHelpers

open class VideoPreviewAdapter(): BaseQuickAdapter<GalriZaEntity, BaseDataBindingHolder<VideoPreviewItemViewBinding>>(R.layout.video_preview_item_view)  {

    init {
        addChildClickViewIds(R.id.itemMakeBtn, R.id.itemCameraBtn)
    }

    override fun convert(holder: BaseDataBindingHolder<VideoPreviewItemViewBinding>, item: GalriZaEntity) {
        holder.dataBinding?.let {
            //2.获取是否热门标识
            it.itemHotLabel.visibility = if (item.isVip=="1") View.VISIBLE else View.GONE
            // BlurTarget sets the thumbnail itself once the bitmap arrives, so nothing else is
            // loaded into it here.
            GlideApp.with(it.component.binding.thumb).asBitmap().load(item.aiImg).into(BlurTarget(it))

            // The title is decoded only while aiTitleTrans is empty, and the result is written
            // back so later binds reuse it.
            if (item.aiTitleTrans.isEmpty()){
                item.aiTitleTrans = AppHelpers.unicodeToCn(item.aiTitle)
            }

            //3.预览标题
            it.itemTitle.text = item.aiTitleTrans

            //4.历史头像缓存
            if (it.itemHistoryAvatarView.tag != holder.adapterPosition){
                // Row 0 keeps its selection even when its view last showed another row.
                if (holder.adapterPosition != 0){
                    it.itemHistoryAvatarView.resetSelection()
                }
            }
            // A view moved from row 3 to row 7 still carries tag 3 and is reset, while rebinding
            // row 7 in place keeps its selection.
            it.itemHistoryAvatarView.tag = holder.adapterPosition
        }
    }

}

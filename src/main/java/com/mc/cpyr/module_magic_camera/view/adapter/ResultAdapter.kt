package com.mc.cpyr.module_magic_camera.view.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import app.camera.magic.effect.model.PhotoItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_magic_camera.R

/** The result page's effect tiles: picture and title, the selected one's title in bold. */
class ResultAdapter(items: List<PhotoItem>) :
    BaseQuickAdapter<PhotoItem, BaseViewHolder>(R.layout.magic_camera_item_home, items.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: PhotoItem) {
        holder.getView<ImageView>(R.id.icon).setImageBitmap(item.bitmap)
        holder.getView<TextView>(R.id.title).apply {
            text = item.title
            setTypeface(null, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
        }
        holder.itemView.isSelected = item.selected
    }
}

package com.mc.cpyr.module_magic_camera.ui.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.model.FaceTypeItem

/** The effect tiles: picture and title, the selected one's title in bold. */
class FaceTypeAdapter(items: MutableList<FaceTypeItem>) :
    BaseQuickAdapter<FaceTypeItem, BaseViewHolder>(R.layout.magic_camera_item_home, items) {

    override fun convert(holder: BaseViewHolder, item: FaceTypeItem) {
        holder.getView<ImageView>(R.id.icon).setImageResource(item.iconRes)
        holder.getView<TextView>(R.id.title).apply {
            text = item.title
            setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
        holder.itemView.isSelected = item.isSelected
    }
}

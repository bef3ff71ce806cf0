package com.mc.cpyr.amazing.module_preview.view.adapter

import android.view.View
import androidx.annotation.Keep
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 預覽列表的 ViewHolder
 */
@Keep
class PreviewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Starts at 0 until assigned, and 0 is also a valid position.
     */
    var currentPosition = 0

    init {
        // 將 holder 存入 itemView 的 tag，方便由 view 取回
        this.itemView.tag = this
    }
}

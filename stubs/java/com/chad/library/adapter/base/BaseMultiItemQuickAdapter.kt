// Stand-in for BaseRecyclerViewAdapterHelper 3.x: the multi-type adapter this project uses.
package com.chad.library.adapter.base

import android.util.SparseIntArray
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Each row's layout follows its item's [MultiItemEntity.itemType], as registered by [addItemType]. */
abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(0, data) {

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun getItemLayoutId(viewType: Int): Int = layouts.get(viewType)
}

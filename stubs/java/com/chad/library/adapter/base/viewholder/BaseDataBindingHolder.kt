// Stand-in for BaseRecyclerViewAdapterHelper 3.x: a row holder with the row's data binding. It sits
// here, on build/excluded.txt, until the androidx.databinding stand-in is in; then it moves to
// stubs/java with the rest of the library.
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BaseDataBindingHolder<BD : ViewDataBinding>(view: View) : BaseViewHolder(view) {

    val dataBinding: BD? = DataBindingUtil.bind(view)
}

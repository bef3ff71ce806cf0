package com.base.lib.core.binding.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of a [BaseBindingAdapter]: its binding, filled by [bind]. */
abstract class BaseBindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(data: Any?, position: Int)
}

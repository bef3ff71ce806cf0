package com.base.lib.core.binding.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows are bindings; [dataSet] holds the rows' data. */
abstract class BaseBindingAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    val dataSet = DataSet()

    override fun getItemCount(): Int = dataSet.list.size

    inner class DataSet {
        val list = ArrayList<Any?>()

        /** Shows [items] in place of the rows shown. */
        fun submit(items: List<Any?>) {
            list.clear()
            list.addAll(items)
            notifyDataSetChanged()
        }
    }
}

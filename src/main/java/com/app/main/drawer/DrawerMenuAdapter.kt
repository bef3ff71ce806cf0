/*
 * Shows drawer rows whose value text follows a LiveData. The adapter keeps its RecyclerView from
 * onAttachedToRecyclerView. On each bind, the holder drops its old observer, shows the current
 * value at once, and observes the new LiveData under the lifecycle owner found from that
 * RecyclerView's view tree. Taps go to the listener set by the screen.
 */
package com.app.main.drawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.main.R

/** The rows of the settings drawer; each row shows its item's value while the screen lives. */
class DrawerMenuAdapter : RecyclerView.Adapter<DrawerMenuAdapter.Holder>() {

    fun interface OnItemClickListener {
        fun onItemClick(item: DrawerMenuItem, view: View)
    }

    private var items: List<DrawerMenuItem> = emptyList()

    /**
     * Set on attach and used only to find the lifecycle owner.
     */
    private var recyclerView: RecyclerView? = null

    var itemClickListener: OnItemClickListener? = null

    fun setItems(list: List<DrawerMenuItem>) {
        items = list
        // Any list replaces the old one wholesale and redraws every row.
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.drawer_menu_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.arrow.visibility = if (item.showArrow) View.VISIBLE else View.GONE
        // Rows are bound while the list is in the window, where the screen's lifecycle is found.
        holder.show(item.value, recyclerView?.let { ViewTreeLifecycleOwner.get(it) })
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(item, it) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view), Observer<String> {
        val title: TextView = view.findViewById(R.id.menu_title)
        val value: TextView = view.findViewById(R.id.menu_value)
        val arrow: View = view.findViewById(R.id.menu_arrow)
        private var shown: LiveData<String>? = null

        fun show(data: LiveData<String>, owner: LifecycleOwner?) {
            // Without this, a recycled holder would keep receiving the previous row's updates.
            shown?.removeObserver(this)
            shown = data
            value.text = data.value
            // With no owner, only the current value is shown and later changes are not seen.
            if (owner != null) data.observe(owner, this)
        }

        override fun onChanged(text: String?) {
            value.text = text
        }
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.github.CymChad), which no registry serves:
// the adapter members this project calls, as a working RecyclerView adapter.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

/**
 * Binds [data] to rows inflated from [layoutResId]; [convert] fills a row. The holder class is the
 * subclass's second type argument, built through its (View) constructor.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: ArrayList()
        private set

    lateinit var context: Context
        private set

    private val childClickViewIds = LinkedHashSet<Int>()
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnItemChildClickListener: OnItemChildClickListener? = null
    private var diffCallback: DiffUtil.ItemCallback<T>? = null

    protected abstract fun convert(holder: VH, item: T)

    /** The view type of the row at [position]; 0 unless a subclass says otherwise. */
    protected open fun getDefItemViewType(position: Int): Int = 0

    protected open fun getItemLayoutId(viewType: Int): Int = layoutResId

    fun getItem(position: Int): T = data[position]

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        mOnItemChildClickListener = listener
    }

    fun setDiffCallback(diffCallback: DiffUtil.ItemCallback<T>) {
        // The callback is only stored and nothing here reads it. In the library it sets up the
        // differ that setDiffNewData uses.
        this.diffCallback = diffCallback
    }

    /** Replaces the rows with [list]. */
    fun setList(list: Collection<T>?) {
        data = ArrayList(list ?: emptyList())
        notifyDataSetChanged()
    }

    /** Appends [newData] after the current rows. */
    fun addData(newData: Collection<T>) {
        val start = data.size
        data.addAll(newData)
        notifyItemRangeInserted(start, newData.size)
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = getDefItemViewType(position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(getItemLayoutId(viewType), parent, false)
        val holder = createViewHolder(view)
        // Every row gets this click listener whether or not an item listener is set yet. The
        // library attaches it only when a listener already exists as the holder is made.
        view.setOnClickListener { v ->
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) mOnItemClickListener?.onItemClick(this, v, position)
        }
        for (id in childClickViewIds) {
            view.findViewById<View>(id)?.setOnClickListener { v ->
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) mOnItemChildClickListener?.onItemChildClick(this, v, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, getItem(position))
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewHolder(view: View): VH {
        var type: Class<*>? = javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                val arg = generic.actualTypeArguments.getOrNull(1)
                val holderClass = (if (arg is ParameterizedType) arg.rawType else arg) as? Class<*>
                if (holderClass != null && BaseViewHolder::class.java.isAssignableFrom(holderClass)) {
                    // Only a (View) constructor is sought, so a non-static inner holder class
                    // fails here. The library builds such a class with the adapter as its outer
                    // instance.
                    val constructor = holderClass.getDeclaredConstructor(View::class.java)
                    constructor.isAccessible = true
                    return constructor.newInstance(view) as VH
                }
            }
            type = type.superclass
        }
        return BaseViewHolder(view) as VH
    }
}

package com.mc.cpyr.lib_base.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels between the items of a list laid out in [orientation]
 * (RecyclerView.HORIZONTAL or VERTICAL), and before the first and after the last one too when
 * [includeEdge] is set.
 */
class SpaceItemDecoration(
    private val orientation: Int,
    private val space: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val before = if (position > 0 || includeEdge) space else 0
        val after = if (includeEdge && position == state.itemCount - 1) space else 0
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }
}

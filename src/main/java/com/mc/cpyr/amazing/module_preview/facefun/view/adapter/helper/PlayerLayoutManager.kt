/*
 * Turns a RecyclerView into a pager that scrolls one item at a time and reports which item it
 * settled on. A PagerSnapHelper does the snapping. When scrolling stops, the manager reports the
 * snapped item's adapter position to positionListener, together with the direction of the last
 * scroll step. It also reports each child view that leaves the window.
 */
package com.mc.cpyr.amazing.module_preview.facefun.view.adapter.helper

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.log.VLog.Logger as AppLogger

class PlayerLayoutManager(
    context: Context,
    span: Int,
    orientation: Int = LinearLayoutManager.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout), RecyclerView.OnChildAttachStateChangeListener {

    private val loggerLazy = lazy { AppLogger() }
    private val snapHelper by lazy { PagerSnapHelper() }
    /**
     * -1 means nothing has been reported yet, so a first settle on position 0 still fires
     * onPositionSelected.
     */
    private var lastPosition=-1
    // Direction of the last vertical scroll: true when dy >= 0
    var reverse=false
    var positionListener:PositionListener?=null

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Updated on every scroll step, so it holds the direction of the final step before idle; a
        // dy of 0 counts as true.
        reverse=dy>=0
        return super.scrollVerticallyBy(dy,recycler,state)
    }

    override fun onScrollStateChanged(state: Int) {
        if (state==RecyclerView.SCROLL_STATE_IDLE){
            // Returns null when there are no children, and then nothing is reported.
            snapHelper.findSnapView(this)?.apply {
                val index=getPosition(this)
                // A swipe that snaps back to the same item fires no callback but is still logged.
                if (lastPosition!=index){
                    positionListener?.onPositionSelected(index,reverse)
                    lastPosition=index
                }
                logger().logInfo("onScrollStateChanged [SCROLL_STATE_IDLE] :position [$index] reverse [$reverse]")
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
    }

    override fun onChildViewAttachedToWindow(child: View) {
        val index=getPosition(child)
        logger().logDebug("onChildViewAttachedToWindow:position [$index] reverse [$reverse]")
    }

    override fun onChildViewDetachedFromWindow(child: View) {
        val index=getPosition(child)
        // Fires for every detached child, with no de-duplication, using the current direction.
        positionListener?.onPositionDetached(index,reverse)
        logger().logInfo("onChildViewDetachedFromWindow:position [$index] reverse [$reverse]")
    }

    interface PositionListener{
        fun onPositionSelected(position: Int,reverse:Boolean)
        fun onPositionDetached(position: Int,reverse:Boolean)
    }

    /**
     * Registers the child-detach listener and the snap helper, so paging and detach callbacks
     * depend on this running.
     */
    override fun onAttachedToWindow(view: RecyclerView?) {
        view?.addOnChildAttachStateChangeListener(this)
        snapHelper.attachToRecyclerView(view)
    }

    private fun logger()=loggerLazy.value

}

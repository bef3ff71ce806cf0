/*
 * Reacts to page changes from the player layout manager. A selected page is logged and queued as a
 * PageSelectTask on the fragment's lifecycle executor, while a detached page is only logged. The
 * task plays the video at that position and gives the video pool every item's aiVideo, the
 * position and the direction. When the last item is selected, it also asks the view model for more
 * fusion items. If the list view has not finished layout, the same steps are deferred to a layout
 * change listener that runs once.
 */
package app.preview.galriza.page

import android.view.View
import com.mc.cpyr.amazing.module_preview.databinding.VideoPreviewFragmentHomeBinding
import app.common.executor.LifecycleExecutor
import com.mc.cpyr.amazing.module_preview.facefun.view.adapter.helper.PlayerLayoutManager
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunFragment

class FaceFunPageListener(val fragment: PreviewFaceFunFragment) : PlayerLayoutManager.PositionListener {

    /**
     * Detaching only writes a log line; no player or pool state changes here.
     */
    override fun onPositionDetached(position: Int, reverse: Boolean) {
        fragment.logger.info("onPageRelease: position = [$position], reverse = [$reverse]")
    }

    class PageSelectTask(
        val listener: FaceFunPageListener,
        val position: Int,
        val reverse: Boolean
    ) : Runnable {
        override fun run() {
            val view = (listener.fragment.binding as VideoPreviewFragmentHomeBinding).list
            // The list counts as ready only when it has been laid out and no new layout is
            // pending.
            val b = view.isLaidOut && !view.isLayoutRequested
            if (b) {
                //播放视频数据
                listener.fragment.playVideoAt(position)

                val items = listener.fragment.adapter.items
                // Entries keep adapter order, and null aiVideo values are added too, so an index
                // in this list matches an adapter position.
                val list = ArrayList<String?>(items.size)
                for (entity in items) {
                    list.add(entity.aiVideo)
                }
                listener.fragment.videoPool.setData(list, position, reverse)

                loadNextIfLast(listener, position)
            } else {
                // 使用OnLayoutChangeListener确保布局完成
                view.addOnLayoutChangeListener(LayoutReadyListener(this))
            }
        }

        class LayoutReadyListener(val outerTask: PageSelectTask) :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The listener removes itself first, so the deferred work runs on only one layout
                // pass.
                v.removeOnLayoutChangeListener(this)

                val outer = outerTask.listener
                val position = outerTask.position
                //播放视频数据
                outer.fragment.playVideoAt(position)

                val items = outer.fragment.adapter.items
                val list = ArrayList<String?>(items.size)
                for (entity in items) {
                    list.add(entity.aiVideo)
                }
                outer.fragment.videoPool.setData(list, position, outerTask.reverse)

                loadNextIfLast(outer, position)
            }
        }
    }

    override fun onPositionSelected(position: Int, reverse: Boolean) {
        fragment.logger.info("onPageSelected: position = [$position], reverse = [$reverse]")
        // Selection is not handled inline; the task runs through the executor tied to the
        // fragment.
        LifecycleExecutor.of(fragment).submit(
            PageSelectTask(
                this, position, reverse
            )
        )
    }

    companion object {
        @JvmStatic
        fun loadNextIfLast(listener: FaceFunPageListener, position: Int) {
            // This is true only for the final adapter index. For example, with 10 items only
            // position 9 fetches more. With an empty adapter the target is -1, so no valid
            // position matches.
            val i = position == listener.fragment.adapter.itemCount - 1
            listener.fragment.logger.debug("当前位置: " + position + ", 是否已经滑动到最后的位置: " + i)
            if (i) {
                listener.fragment.logger.debug("拉取数据")
                listener.fragment.viewModel.getFusionList(
                    listener.fragment.aiType, false
                )
            }
        }
    }
}

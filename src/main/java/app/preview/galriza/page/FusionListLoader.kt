/*
 * Fills the fragment's adapter with a copy of the shared repository's cached list for the
 * fragment's aiType, then scrolls to aiIndex. If no list is cached for that type, it returns
 * without touching the adapter or scrolling. The scroll waits for a layout pass if the list view
 * is not yet laid out.
 */
package app.preview.galriza.page

import android.view.View
import com.mc.cpyr.amazing.module_preview.databinding.VideoPreviewFragmentHomeBinding
import app.preview.fusion4.repository.FusionRepository
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunFragment

class FusionListLoader(val fragment: PreviewFaceFunFragment) : Runnable {

    override fun run() {
        // 共享的仓库实例, 首次使用时创建
        var inst = FusionRepository.instance
        if (inst == null) {
            inst = FusionRepository()
            FusionRepository.instance = inst
        }
        val list = inst.cachedLists[fragment.aiType] ?: return
        // ArrayList copies the cached list, so later changes to the adapter's items do not reach
        // the repository cache.
        val data = ArrayList(list)
        fragment.adapter.setItems(data)
        //加载数据完成, 开始滚动

        // 检查当前RecyclerView是否已经完成初始布局
        val view = (fragment.binding as VideoPreviewFragmentHomeBinding).list
        val b = view.isLaidOut && !view.isLayoutRequested
        if (b) {
            // An offset of 0 aligns the aiIndex item with the top edge of the list.
            fragment.layoutManager.scrollToPositionWithOffset(fragment.aiIndex, 0)
        } else {
            // 使用OnLayoutChangeListener确保布局完成
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    fragment.layoutManager.scrollToPositionWithOffset(fragment.aiIndex, 0)
                }
            })
        }
    }
}

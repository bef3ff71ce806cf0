/*
 * Handles taps on the avatar list: a tap on a new position moves the adapter's selection and
 * redraws the list, then the tapped path is logged if it can be read.
 */
package app.preview.avatar.view

import android.view.View
import app.base.log.VLog
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mc.cpyr.amazing.module_preview.facefun.view.widgets.PreviewVideoAvatarCacheView

class AvatarItemClickListener(
    val view: PreviewVideoAvatarCacheView
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, clickedView: View, position: Int) {
        // 如果当前的选中item跟之前的不一样，触发选中更新
        if (position != view.adapter.selectedPosition) {
            view.adapter.selectedPosition = position
            // Rebinds every row, so the old selection clears and the new one shows.
            view.adapter.notifyDataSetChanged()
        }
        // 取得选中项时输出日志，取不到则跳过
        runCatching { view.adapter.avatarPaths[position] }.getOrNull()?.let { clickedLabel ->
            VLog.logJoined("点击，选中了 ", clickedLabel, view.logger)
        }
    }
}

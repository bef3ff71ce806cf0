/*
 * Handles taps on a face list by moving the adapter's selection to the tapped row.
 */
package app.preview.avatar

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** Selects the tapped face of an [AvatarPreviewView]. */
class FileListClickListener(private val view: AvatarPreviewView) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, clickedView: View, position: Int) {
        // A tap on the already selected row changes and redraws nothing, but it is still logged.
        if (position != view.adapter.selectedIndex) {
            view.adapter.selectedIndex = position
            view.adapter.notifyDataSetChanged()
        }
        view.logger.d("点击，选中了 ${view.adapter.paths[position]}")
    }
}

/*
 * Selects the fragment's aiIndex row in the feed once that row exists. run checks the layout
 * manager; if the row is not laid out yet, it waits for the list's next layout change and then
 * posts itself to try again.
 */
package app.preview.galriza.page

import android.view.View
import com.mc.cpyr.amazing.module_preview.databinding.VideoPreviewFragmentHomeBinding
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunFragment

class FaceFunStartRunnable constructor(val fragment: PreviewFaceFunFragment): Runnable, View.OnLayoutChangeListener {

    override fun run() {
        // The feed opens at its aiIndex row: once that row is laid out, selecting it plays it.
        if (fragment.layoutManager.findViewByPosition(fragment.aiIndex) != null) {
            fragment.layoutManager.positionListener?.onPositionSelected(fragment.aiIndex, false)
        } else {
            (fragment.binding as VideoPreviewFragmentHomeBinding).list.addOnLayoutChangeListener(this)
        }
    }

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removed before reposting so that each layout change leads to at most one retry.
        v.removeOnLayoutChangeListener(this)
        v.post(this)
    }
}

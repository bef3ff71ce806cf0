/*
 * Each click flips the layout's beauty seek bar between visible and invisible.
 */
package camera.preview.ui

import android.view.View

class BeautyToggleListener(val previewLayout: CameraPreviewLayout) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (previewLayout.binding.beautySeek.visibility == View.VISIBLE) {
            // INVISIBLE, not GONE, so the bar keeps its space in the layout.
            previewLayout.binding.beautySeek.visibility = View.INVISIBLE
        } else {
            // Any state other than VISIBLE, including GONE, becomes VISIBLE.
            previewLayout.binding.beautySeek.visibility = View.VISIBLE
        }
    }
}

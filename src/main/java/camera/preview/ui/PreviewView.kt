/*
 * Both camera preview layouts implement this contract, so callers can drive either one without
 * knowing which it is.
 */
package camera.preview.ui

import android.view.View

interface PreviewView {
        fun addPreviewView(view: View)
        fun setCaptureEnabled(enabled: Boolean)
        fun setFlashButtonSrc(flashState: Int)
        fun setOnActionListener(callback: CameraActionListener)
        fun setTitle(title: String)
}

/*
 * Handles the answer to the camera agreement prompt, logging a show event on every call and then
 * either starting the preview or leaving the screen. On acceptance it opens the camera through the
 * fragment's controller, then passes the preview size to the renderer with the width and height
 * swapped for rotated sensors. It then attaches a new texture view whose surface listener drives
 * the preview. On refusal it shows a toast and finishes the host activity.
 */
package app.photo.camera

import app.camera.entry.cache.ClickTracker
import app.base.log.VLog
import camera.preview.CameraTextureView
import app.ui.helper.showToast
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment

/**
 * 相机相关协议
 */
class CameraAgreementCallback(val fragment: CameraPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        ClickTracker.trackEvent("Z_camera_agreement_show")
        if (result) {
            ClickTracker.trackEvent("Z_camera_agreement_click")
            VLog.scoped("magic:cam").d("openCamera")
            fragment.cameraController.openCamera()
            val cameraController = fragment.cameraController
            val previewWidth:Int
            val previewHeight:Int
            // For a 90 or 270 degree orientation a 1920x1080 preview becomes width 1080 and height
            // 1920, so the render size follows the rotated image.
            if (cameraController.orientation == 90 || cameraController.orientation == 270) {
                //宽高颠倒
                previewWidth = cameraController.getPreviewHeight()
                previewHeight = cameraController.getPreviewWidth()
            } else {
                previewWidth = cameraController.getPreviewWidth()
                previewHeight = cameraController.getPreviewHeight()
            }
            fragment.cameraRenderer.apply {
                renderParams.previewWidth = previewWidth
                renderParams.previewHeight = previewHeight
                // The transform is computed only once the surface size is known; while either side
                // is 0 it is skipped.
                if(renderParams.surfaceWidth != 0 && renderParams.surfaceHeight != 0) {
                    renderParams.calculateTransform()
                    renderParams.applyTransform()
                }
                previewListener?.onPreviewSizeChanged(previewWidth, previewHeight)
            }
            // A new texture view is created on each acceptance, replacing the fragment's earlier
            // reference, and its listener is set only after it has been added to the preview
            // container.
            fragment.cainTextureView = CameraTextureView(fragment.requireContext())
            fragment.previewView.addPreviewView(fragment.cainTextureView)
            fragment.cainTextureView.surfaceTextureListener = fragment.surfaceTextureListener
        } else {
            ClickTracker.trackEvent("Z_camera_agreement_close")
            showToast("\u6ca1\u6709\u76f8\u673a\u6743\u9650\uff0c\u65e0\u6cd5\u9884\u89c8")
            // Closing the activity ends the screen, because no preview can run without the camera.
            fragment.requireActivity().finish()
        }
    }
}

/*
 * A screen host implements these callbacks to receive camera control actions; onBeautyChanged
 * carries the raw seek bar progress.
 */
package camera.preview.ui

interface CameraActionListener {
        fun onBackClick()
        fun onCloseClick()
        fun onFlashClick()
        fun onSwitchCameraClick()
        fun onBeautyChanged(progress: Int)
        fun onGalleryClick()
        fun onCaptureClick()
}

package camera.preview.ui

import android.view.View

/**
 * The camera page's six buttons, by index: 0 back, 1 close, 2 flash, 3 lens switch, 4 gallery,
 * 5 capture. Each goes to the page's handler for that button.
 */
internal fun CameraActionListener.onButton(index: Int) {
    when (index) {
        0 -> onBackClick()
        1 -> onCloseClick()
        2 -> onFlashClick()
        3 -> onSwitchCameraClick()
        4 -> onGalleryClick()
        5 -> onCaptureClick()
    }
}

class ButtonClickListener(private val index: Int, private val layout: CameraPreviewLayout) : (View) -> Unit {
    override fun invoke(view: View) {
        layout.actionListener?.onButton(index)
    }
}

class ButtonClickListenerV2(private val index: Int, private val layout: CameraPreviewLayoutV2) : (View) -> Unit {
    override fun invoke(view: View) {
        layout.actionListener?.onButton(index)
    }
}

package camera.preview.ui

import android.view.View

/**
 * The camera page's six buttons, by index: 0 back, 1 close, 2 flash, 3 lens switch, 4 gallery,
 * 5 capture. Each goes to the page's handler that does that job (the page's handlers are named
 * apart from what they do: onFlashClick returns, onBackClick toggles the flash, onCloseClick
 * switches the lens, onCaptureClick opens the gallery, onSwitchCameraClick takes the picture).
 */
internal fun CameraActionListener.onButton(index: Int) {
    when (index) {
        0 -> onFlashClick()
        1 -> onGalleryClick()
        2 -> onBackClick()
        3 -> onCloseClick()
        4 -> onCaptureClick()
        5 -> onSwitchCameraClick()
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

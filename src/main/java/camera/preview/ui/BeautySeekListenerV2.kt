/*
 * Forwards each seek bar progress change to the CameraPreviewLayoutV2's action listener as the
 * beauty value.
 */
package camera.preview.ui

import android.widget.SeekBar

class BeautySeekListenerV2(val previewLayout: CameraPreviewLayoutV2) :
    SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // fromUser is ignored, so changes made in code are forwarded too, and nothing happens
        // while no listener is set.
        previewLayout.actionListener?.onBeautyChanged(progress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        
    }
}

/*
 * Inflates the camera controls into this FrameLayout and implements PreviewView by updating the
 * inflated views. The init block enables capture and wires every control: it gives each of the six
 * buttons a ButtonClickListener with an index, and it hands the beauty button and seek bar to
 * listeners that read binding and actionListener back from this layout. Beauty changes are dropped
 * until setOnActionListener supplies a listener.
 */
package camera.preview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.helper.AppHelpers
import app.main.R
import app.photo.databinding.CameraControlsBinding

class CameraPreviewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PreviewView {
    /**
     * Assigned first in init, so every later init step and every listener finds it initialized.
     */
    lateinit var binding: CameraControlsBinding
    var actionListener: CameraActionListener? = null

    init {
        // Passing this with attachToRoot true makes the inflated controls direct children of this
        // FrameLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.photo_fragment_camera_preview, this, true
        )
        setCaptureEnabled(true)
        // Each ButtonClickListener gets its button's index and this layout. The indices run from 0
        // for back to 5 for capture.
        AppHelpers.setOnceClickListener(binding.btnBack, ButtonClickListener(0, this))//返回
        AppHelpers.setOnceClickListener(binding.close, ButtonClickListener(1, this))//关闭
        AppHelpers.setOnceClickListener(binding.splashLight, ButtonClickListener(2, this))//闪光灯
        AppHelpers.setOnceClickListener(binding.cameraSwitchButton, ButtonClickListener(3, this))//摄像头切换
        AppHelpers.setOnceClickListener(binding.galleryButton, ButtonClickListener(4, this))//相册
        AppHelpers.setOnceClickListener(binding.cameraCaptureButton, ButtonClickListener(5, this))//拍摄
        binding.beautyButton.setOnClickListener(BeautyToggleListener(this))//美颜
        binding.beautySeek.setOnSeekBarChangeListener(BeautySeekListener(this))//美颜滑动条
    }

    override fun addPreviewView(view: View) {
        binding.previewFrame.addView(view)
    }

    override fun setCaptureEnabled(enabled: Boolean) {
        binding.cameraCaptureButton.isEnabled = enabled
    }

    override fun setFlashButtonSrc(flashState: Int) {
        // Flash state 1 shows the open icon, and any other value shows the closed icon.
        if (flashState == 1) {
            binding.splashLight.setBackgroundResource(R.drawable.photo_icon_sg_open)
        } else {
            binding.splashLight.setBackgroundResource(R.drawable.photo_icon_sg_close)
        }
    }

    override fun setOnActionListener(listener: CameraActionListener) {
        actionListener = listener
    }

    override fun setTitle(title: String) {
        binding.title.text = title
    }
}

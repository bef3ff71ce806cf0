/*
 * Does the same job as CameraPreviewLayout but inflates the V2 panel layout through
 * CameraPanelBinding. The init block enables capture and attaches listeners: each of the six
 * buttons gets a ButtonClickListenerV2 with an index. The beauty button and seek bar get the V2
 * toggle and seek listeners, which read binding and actionListener back from this layout. Until
 * setOnActionListener is called, seek bar changes reach no one.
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
import app.photo.databinding.CameraPanelBinding

class CameraPreviewLayoutV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PreviewView {
    /**
     * Assigned first in init, so every later init step and every listener finds it initialized.
     */
    lateinit var binding: CameraPanelBinding
    var actionListener: CameraActionListener? = null

    init {
        // Passing this with attachToRoot true makes the inflated panel direct children of this
        // FrameLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.photo_view_camera_preview_v2, this, true
        )
        setCaptureEnabled(true)
        // Each ButtonClickListenerV2 gets its button's index and this layout. The indices run from
        // 0 for back to 5 for capture.
        AppHelpers.setOnceClickListener(binding.btnBack, ButtonClickListenerV2(0, this))//返回
        AppHelpers.setOnceClickListener(binding.close, ButtonClickListenerV2(1, this))//关闭
        AppHelpers.setOnceClickListener(binding.splashLight, ButtonClickListenerV2(2, this))//闪光灯
        AppHelpers.setOnceClickListener(binding.cameraSwitchButton, ButtonClickListenerV2(3, this))//摄像头切换
        AppHelpers.setOnceClickListener(binding.galleryButton, ButtonClickListenerV2(4, this))//相册
        AppHelpers.setOnceClickListener(binding.cameraCaptureButton, ButtonClickListenerV2(5, this))//拍摄
        binding.beautyButton.setOnClickListener(BeautyToggleListenerV2(this))//美颜
        binding.beautySeek.setOnSeekBarChangeListener(BeautySeekListenerV2(this))//美颜滑动条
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

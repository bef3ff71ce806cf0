/*
 * Shows a bottom-anchored dialog with three tap targets: two report a numeric result and close the
 * dialog, and the third only closes it. Its width comes from DialogConfig and its height wraps the
 * content. The listeners are attached in onActivityCreated from the binding that createBinding
 * stored, so inflation has to happen first; with a null binding, the safe calls attach nothing.
 */
package app.preview.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import app.preview.databinding.PreviewCameraBinding as PreviewDialogChooseFaceBinding
import app.ui.helper.setOnceClickListener
import lib.base.dialog.BaseDialogFragment
import lib.base.ui.util.DialogConfig

class PreviewChooseFaceDialog : BaseDialogFragment() {
    private var binding: PreviewDialogChooseFaceBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A header tap reports -1 and a footer tap reports -3, each calling setResult before
        // dismissing; the icon dismisses without setting any result.
        binding?.headerLayout?.setOnceClickListener {
            setResult(-1)
            dismissAllowingStateLoss()
        }

        binding?.footerLayout?.setOnceClickListener {
            setResult(-3)
            dismissAllowingStateLoss()
        }

        binding?.iconView?.setOnceClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onDialogCreated() {
    }

    override fun getDialogWidth(): Int {
        return DialogConfig.getDialogWidth()
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return PreviewDialogChooseFaceBinding.inflate(inflater, container, false).also { binding = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

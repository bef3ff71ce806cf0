/*
 * Shows a loading indicator as a BaseDialogFragment, with a text message and either a progress
 * view or a fixed icon chosen from its arguments. createBinding stores the inflated binding in a
 * field that onActivityCreated later fills in, so createBinding has to run first; the safe calls
 * mean a null binding just skips those updates. Size comes from DialogDimens and the background is
 * transparent, and onStart then sets the window's dim amount to zero.
 */
package app.ui.loading

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.base.lib.core.app.holder.AppHolder
import app.base.util.DialogDimens
import app.ui.R
import app.ui.databinding.CommonDialogLoadingBinding
import app.ui.helper.AppHelpers

class LoadingFragment:BaseDialogFragment() {
    /** 内容描述 **/
    private val contentText by lazy { arguments?.getString("content") ?: AppHolder.getString(R.string.common_loading_tx) }

    /**
     * Gives -1 when the arguments or the key are missing.
     */
    private val iconRes by lazy { arguments?.getInt("icon_res", -1) ?: -1 }

    private var binding: CommonDialogLoadingBinding? = null

    override val dialogWidth: Int
        get() = DialogDimens.width()
    override val dialogHeight: Int
        get() = DialogDimens.height()
    override val dialogBackground: Drawable?
        get() = ColorDrawable(Color.TRANSPARENT)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<CommonDialogLoadingBinding>(inflater, R.layout.common_dialog_loading, container, false).apply {
            binding = this
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppHelpers.disableDialogCancel(this)
        binding?.text?.text = contentText

        // For example, with icon_res absent iconRes is -1, so the progress view stays and the icon
        // is left alone; a positive resource id hides the progress view and shows that image
        // instead.
        if (iconRes > 0) {
            binding?.progress?.visibility = View.GONE
            binding?.icon?.setImageResource(iconRes)
            binding?.icon?.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val attrs = window?.attributes
        attrs?.dimAmount = 0f
        // Assigning flags replaces all existing window flags with FLAG_DIM_BEHIND alone, and with
        // dimAmount 0 the content behind is not darkened.
        attrs?.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.setAttributes(attrs)
    }

    override fun onHidden() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

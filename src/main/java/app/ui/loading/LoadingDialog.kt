/*
 * Implements LoadingContract with a plain Dialog that shows or dismisses itself, and the isShowing
 * checks make repeated show or hide calls do nothing. onCreate builds the view in code: a
 * FrameLayout holds the inflated common_dialog_loading layout, becomes the content view, and the
 * window background is made transparent. applyCancelable only ever tightens cancellation: false
 * turns off cancel, outside-touch dismissal and the back key, while true leaves the current
 * settings as they are.
 */
package app.ui.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.common.loading.LoadingContract
import app.ui.R
import app.ui.databinding.CommonDialogLoadingBinding

class LoadingDialog(context: Context): Dialog(context),LoadingContract {

    override fun setMessage(message: String) {

    }

    override fun hideLoading() {
        if (isShowing) {
            dismiss()
        }
    }

    override fun showLoading() {
        if (!isShowing) {
            show()
        }
    }

    /**
     * wait 点击非取消区域, 是否可以消失
     */
    fun applyCancelable(cancelable: Boolean){
        // Passing true does not restore cancelability that an earlier false call removed.
        if (!cancelable) {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // BackKeyListener returns true for every back-key event, so the event is consumed by
            // the listener and never reaches the dialog's own key handling.
            setOnKeyListener(BackKeyListener())
        }
    }

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = getContext()
        val layout = FrameLayout(context)
        // The content is sized to itself and centred.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        layout.setLayoutParams(layoutParams)
        val inflater = LayoutInflater.from(context)
        val binding: CommonDialogLoadingBinding =
            DataBindingUtil.inflate(inflater, R.layout.common_dialog_loading, layout, false)
        val view: View = binding.getRoot()
        layout.addView(view)
        setContentView(layout)
        val window: Window? = getWindow()
        if (window != null) {
            // A fully transparent background, so only the inflated layout shows, without the
            // default window frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}

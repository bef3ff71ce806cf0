package com.app.camera.entry.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import com.app.camera.photo.R
import lib.base.dialog.BaseDialogFragment

/**
 * A warning with a title ("param_title") and a text ("param_subTitle"): its confirm button hands
 * the result 1 to whoever opened it with [showForResult], then closes it; cancel only closes it.
 */
class WarningDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.photo_dialog_warning, container, false).apply {
            findViewById<TextView>(R.id.warning_title).text = arguments?.getString("param_title")
            findViewById<TextView>(R.id.warning_content).text = arguments?.getString("param_subTitle")
            findViewById<View>(R.id.warning_confirm).setOnClickListener {
                setResult(1)
                dismiss()
            }
            findViewById<View>(R.id.warning_cancel).setOnClickListener { dismiss() }
        }
}

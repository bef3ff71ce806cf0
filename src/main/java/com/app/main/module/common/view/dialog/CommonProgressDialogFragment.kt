package com.app.main.module.common.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.main.R
import lib.base.dialog.BaseDialogFragment

/**
 * A progress dialog: the title given as the "param_title" argument and the stage its job has
 * reached ([setProgress]). Cancel hands result [CANCELLED] to whoever opened it and closes it.
 * The constructor argument carries nothing.
 */
class CommonProgressDialogFragment(@Suppress("UNUSED_PARAMETER") unused: Any? = null) : BaseDialogFragment() {

    companion object {
        const val CANCELLED = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.common_dialog_progress, container, false).apply {
            findViewById<TextView>(R.id.progress_title).text = arguments?.getString("param_title")
            findViewById<View>(R.id.progress_cancel).setOnClickListener {
                setResult(CANCELLED)
                dismissAllowingStateLoss()
            }
        }

    fun setProgress(stage: String) {
        view?.findViewById<TextView>(R.id.progress_stage)?.text = stage
    }
}

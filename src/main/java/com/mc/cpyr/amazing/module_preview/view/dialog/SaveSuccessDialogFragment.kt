/*
 * Supplies the dialog's layout to BaseDialogFragment's createBinding, choosing one of two layouts
 * by a build flag and inflating it unattached through DataBindingUtil.
 */
package com.mc.cpyr.amazing.module_preview.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.preview.BuildConfig
import com.mc.cpyr.amazing.module_preview.R
import lib.base.dialog.BaseDialogFragment

/** The tip that the fused video is in the gallery; the output page closes it. */
class SaveSuccessDialogFragment : BaseDialogFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // isFaceFunZhVersion is fixed at build time, so any one build only ever uses one of these
        // two layouts.
        val layout = if (BuildConfig.isFaceFunZhVersion) {
            R.layout.preview_success_fusion_dialog_fragment_ch
        } else {
            R.layout.preview_success_fusion_dialog_fragment
        }
        return DataBindingUtil.inflate(inflater, layout, container, false)
    }
}

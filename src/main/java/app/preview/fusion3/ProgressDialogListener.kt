package app.preview.fusion3

import com.app.main.module.common.view.dialog.CommonProgressDialogFragment
import com.mc.cpyr.amazing.module_preview.view.fragment.PreviewOutputFragment

/** The share progress dialog's results: cancelled, the share is dropped once its upload ends. */
internal class ProgressDialogListener(private val owner: PreviewOutputFragment) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result == CommonProgressDialogFragment.CANCELLED) owner.viewModel.uiState = null
    }
}

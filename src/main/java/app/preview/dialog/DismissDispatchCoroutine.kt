package app.preview.dialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Sets the result and dismisses the dialog from within a coroutine.
internal fun PreviewScanDialogFragment.dismissDispatch(result: String) {
    // The coroutine is tied to lifecycleScope and is cancelled if the lifecycle is destroyed.
    lifecycleScope.launch {
        setResult(result)
        dismissAllowingStateLoss()
    }
}

/*
 * Shows scan progress on the loading result fragment's text and progress bar, and finishes the
 * loading when the scan reports completion.
 */
package app.photo.loadingresult

import androidx.lifecycle.Observer
import app.base.log.VLog
import com.app.main.util.task.model.ProgressEvent as ScanStatus

class ScanProgressObserver<T>(val owner: LoadingResultHolder) : Observer<T> {

    override fun onChanged(t: T) {
        val status = t as ScanStatus
        if (status.isProgress) {
            status.progress?.let {
                try {
                    // The value is truncated, not rounded, so 42.9 shows as "42%" and sets the bar
                    // to 42.
                    val progress = it.toFloat().toInt()
                    owner.fragment.binding.progressText.text = "$progress%"
                    owner.fragment.binding.loadingProgress.progress = progress
                } catch (ex: Exception) {
                    VLog.scoped("LoadingResultDialogFragment").e("param err ->${ex.message}")
                    // On a value that cannot be converted, the bar is set to 10 and the text keeps
                    // its last value.
                    owner.fragment.binding.loadingProgress.progress = 10
                }
            }
        } else if (status.isFinished) {
            // The flag is set before finishLoading runs, so that call already sees the scan as
            // finished.
            owner.fragment.scanFinished = true
            LoadingResultDialogFragment.finishLoading(owner.fragment)
        }
    }
}

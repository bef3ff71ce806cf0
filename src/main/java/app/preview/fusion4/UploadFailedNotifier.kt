/*
 * Reports a failed upload in two steps: it posts the failure text and "0" as a result on
 * progressEvents, then sends a toast event through events.
 */
package app.preview.fusion4

import app.lib.base.core.arch.state.event.ShowToast
import app.common.util.outline.Outlines

internal suspend fun PreviewOutputViewModel.UploadState.notifyUploadFailed() {
    Outlines.postResult("上传失败", "0", viewModel.progressEvents)
    viewModel.events.setValue(ShowToast("上传失败", Pair("", "")))
}

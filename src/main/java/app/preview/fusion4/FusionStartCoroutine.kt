package app.preview.fusion4

import app.common.util.outline.Outlines.postResult as showToast

internal suspend fun PreviewFusionMainViewModel.StartFusionCoroutine.VideoUrlConsumer.fusionStartCoroutine() {
    // Resources for entityId are cleared only when no local path exists.
    if(!fusionStart.hasLocalPath){
        fusionStart.viewModel.clearResource(entityId)
    }
    // The toast is shown on both paths.
    showToast("", "", fusionStart.viewModel.toastEvent)
}

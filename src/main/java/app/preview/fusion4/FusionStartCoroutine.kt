package app.preview.fusion4

import app.common.util.outline.Outlines.postResult

internal suspend fun PreviewFusionMainViewModel.StartFusionCoroutine.VideoUrlConsumer.fusionStartCoroutine() {
    // The face picture is deleted only when it is not one of the cached faces.
    if(!fusionStart.hasLocalPath){
        fusionStart.viewModel.clearResource(path)
    }
    // The toast is shown on both paths.
    postResult("", "", fusionStart.viewModel.toastEvent)
}

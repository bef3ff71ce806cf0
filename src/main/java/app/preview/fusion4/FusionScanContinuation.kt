package app.preview.fusion4

import app.common.util.outline.Outlines
import com.mc.cpyr.amazing.module_preview.viewmodel.PreviewFusionScanViewModel

// Fuses the url only if the scan has not been cancelled. The status is sent in both cases.
suspend fun startFusion(fusionScope: PreviewFusionScanViewModel.ScanCallback.VideoUrlCallback) {
    if (!fusionScope.parent.parent.isCancelled) {
        fusionScope.parent.parent.fusionViewModel.fuse(fusionScope.url)
    }
    // Sent even after cancellation, carrying whatever fusionResult currently holds without a new
    // fuse.
    Outlines.postResult("", "", fusionScope.parent.parent.fusionViewModel.fusionResult)
}

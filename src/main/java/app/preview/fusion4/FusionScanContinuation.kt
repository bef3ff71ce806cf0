package app.preview.fusion4

import app.common.util.outline.Outlines
import com.mc.cpyr.amazing.module_preview.viewmodel.PreviewFusionScanViewModel

// Fuses the url only if the scan has not been cancelled; a cancelled scan ends with no video.
suspend fun startFusion(fusionScope: PreviewFusionScanViewModel.ScanCallback.VideoUrlCallback) {
    if (!fusionScope.parent.parent.isCancelled) {
        fusionScope.parent.parent.fusionViewModel.fuse(fusionScope.url)
    } else {
    Outlines.postResult("", "", fusionScope.parent.parent.fusionViewModel.fusionResult)
    }
}

package com.framework.common.core.data.state

/** What the fusion scan reports: progress (the expected seconds), the result (the fused video's URL, empty when it failed), or a reset. */
sealed class ScanEvent(val data: Any?) {
    class ScanProgress(data: Any?) : ScanEvent(data)
    class ScanResult(data: Any?) : ScanEvent(data)
    class ScanReset : ScanEvent(null)
}

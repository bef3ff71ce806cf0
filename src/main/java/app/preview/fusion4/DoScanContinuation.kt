/*
 * Sends a GoSearch event carrying the given path through the scan view model's events.
 */
package app.preview.fusion4

import app.lib.base.core.arch.state.event.GoSearch

internal suspend fun PreviewScanViewModel.doScan(path: String) {
    events.setValue(GoSearch(path))
}

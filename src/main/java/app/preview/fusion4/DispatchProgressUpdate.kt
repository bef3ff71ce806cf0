/*
 * Posts the stage name as a ProgressUpdate event on the output view model's progressEvents.
 */
package app.preview.fusion4

import app.lib.base.core.arch.state.event.ProgressUpdate

internal suspend fun PreviewOutputViewModel.dispatchProgressUpdate(stage: String) {
    progressEvents.setValue(ProgressUpdate(stage))
}

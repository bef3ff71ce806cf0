/*
 * Drives saveVideoState through Loading, then Success or Error, around saving the output video to
 * the album.
 */
package app.preview.fusion4

import android.content.Context
import android.net.Uri
import app.base.lib.core.common.state.UiState

internal suspend fun PreviewOutputViewModel.saveVideoCoroutine(outputPath: String, context: Context) {
    val state = saveVideoState
    state.postValue(UiState.Loading(Uri.parse(outputPath)))

    val result = outputPath.innerSaveVideoCoroutine(context)
    result?.let {
        state.postValue(UiState.Success(it))
    } ?: run {
        state.postValue(UiState.Error("", Uri.parse(outputPath)))
    }

}

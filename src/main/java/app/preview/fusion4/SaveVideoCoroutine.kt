package app.preview.fusion4

import android.content.Context
import android.net.Uri
import app.base.lib.core.common.state.UiState.Error as ErrorState
import app.base.lib.core.common.state.UiState.Loading as LoadingState
import app.base.lib.core.common.state.UiState.Success as SuccessState

internal suspend fun PreviewOutputViewModel.saveVideoCoroutine(outputPath: String, context: Context) {
    val state = saveVideoState
    // The loading state carries the output path as a Uri before the save starts.
    state.postValue(LoadingState(Uri.parse(outputPath)))

    val result = outputPath.innerSaveVideoCoroutine(context)
    result?.let {
        state.postValue(SuccessState(it))
    } ?: run {
        // A null result, from either a failed or a thrown save, becomes an error with an empty
        // message and the original path.
        state.postValue(ErrorState("", Uri.parse(outputPath)))
    }

}

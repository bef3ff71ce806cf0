package app.makepage.vm

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import app.data.Repository
import app.data.model.CutoutRequest
import app.core.base.makepage.common.util.ImageSaver
import app.base.lib.core.common.state.UiState
import app.common.util.outline.Outlines.postResult as postError

/**
 * Requests the face cutout for [sourceId], stores the decoded image and publishes
 * its path (or an error) to the view model's state on the main scope.
 * Returns the error job when something failed, otherwise null.
 */
class StartKouTouAction(
    private val viewModel: MakeScanViewModel,
    private val sourceId: String,
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope): Job? {
        return try {
            val aiRequest = CutoutRequest().apply {
                setCutout(true)
            }
            val facePic = Repository.instance.cutout(sourceId, aiRequest).image

            // Malformed Base64 throws here and reaches the catch below.
            val decodedString = Base64.decode(facePic, Base64.DEFAULT)
            // This gives null when the bytes are no decodable image, which takes the error branch.
            val decodedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

            decodedBitmap?.let {
                val facePath = ImageSaver.saveBitmap(context, it)

                MainScope().launch {
                    viewModel.state.setValue(UiState.Success(facePath))
                }
            } ?: MainScope().launch {
                postError("保存人脸抠像缓存出错", "", viewModel.state)
            }
            // A null bitmap has already posted its error above, yet still returns null; only a
            // thrown exception returns a job.
            null
        } catch (e: Throwable) {
            MainScope().launch {
                postError(e.stackTraceToString(), "", viewModel.state)
            }
        }
    }
}

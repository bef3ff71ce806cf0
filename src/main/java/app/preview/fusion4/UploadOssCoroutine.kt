/*
 * Uploads a file on the IO dispatcher through uploadToOss, passing the consumer along, and turns
 * any thrown error into a null result.
 */
package app.preview.fusion4

import android.content.Context
import app.base.callback.ResultConsumer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun uploadOssCoroutine(context: Context, file: File, state: ResultConsumer): String? {
    return try {
        withContext(Dispatchers.IO) {
            file.uploadToOss(context, state)
        }
    } catch (e: Throwable) {
        null
    }
}

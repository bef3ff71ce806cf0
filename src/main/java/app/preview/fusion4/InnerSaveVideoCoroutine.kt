/*
 * Copies the file at the receiver path into the device album on the IO dispatcher and returns its
 * Uri. Success and failure are both logged under the preview scope.
 */
package app.preview.fusion4

import android.content.Context
import android.net.Uri
import app.base.log.VLog
import com.mc.cpyr.amazing.common.util.saveToAlbum
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun String.innerSaveVideoCoroutine(context: Context): Uri? {
    var saveUri: Uri? = null
    return withContext(Dispatchers.IO) {
        try {
            val file = File(this@innerSaveVideoCoroutine)
            saveUri = withContext(Dispatchers.IO) {
                file.saveToAlbum(context)
            }
            val msg = "Dispatchers.IO, saveUri: $saveUri"
            VLog.scoped("preview::").d(msg)
        } catch (e: Exception) {
            val msg = "Dispatchers.IO, e: ${e.stackTraceToString()}"
            VLog.scoped("preview::").e(msg)
        }
        // Stays null when saving throws, so callers treat null as a failed save.
        saveUri
    }
}

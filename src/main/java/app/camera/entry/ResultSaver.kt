package app.camera.entry

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.base.log.VLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the magic camera's results to the phone's gallery. */
object ResultSaver {

    /** Writes [bitmap] as a JPEG picture to the gallery, off the main thread; whether that worked. */
    suspend fun saveBitmap(context: Context, bitmap: Bitmap): Boolean = withContext(Dispatchers.IO) {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "magic_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        runCatching {
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            resolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }.onFailure { VLog.scoped("magic:cam").e("save failed: $it") }.getOrDefault(false)
    }
}

package app.core.base.makepage.common.util

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/** Keeps a picture of the make pages in the cache, as a PNG (which keeps its transparency). */
object ImageSaver {

    /** Saves [bitmap] under the cache folder and returns the file's path. */
    fun saveBitmap(context: Context, bitmap: Bitmap): String {
        val dir = File(context.cacheDir, "makepage").apply { mkdirs() }
        val file = File.createTempFile("cutout_", ".png", dir)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }
}

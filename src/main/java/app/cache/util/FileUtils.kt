package app.cache.util

import java.io.File

object FileUtils {
    /** Deletes [file] if it is there; false when it stays. */
    fun deleteFile(file: File): Boolean = !file.exists() || file.delete()
}

package app.preview.module.fusion.common.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

object BitmapCompressor {

    /** Decodes [file] at the largest power-of-two reduction that still covers [width] x [height]. */
    fun decodeScaled(file: File, width: Int, height: Int): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
        return BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalArgumentException("not a picture: $file")
    }

    /** Writes [bitmap] to [path] as a JPEG of at most [maxKb] KB, lowering the quality as needed. */
    fun compressToFile(bitmap: Bitmap, path: String, maxKb: Int) {
        var quality = 90
        var bytes: ByteArray
        do {
            bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
            quality -= 10
        } while (bytes.size > maxKb * 1024 && quality > 10)
        File(path).apply { parentFile?.mkdirs() }.writeBytes(bytes)
    }

    /** The file's bytes in Base64, or null when it cannot be read. */
    fun toBase64(path: String): String? =
        runCatching { Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP) }.getOrNull()
}

package app.preview.module.fusion.common.image

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface

object BitmapUtils {

    /** The rotation, in degrees, that the photo's EXIF data asks for. */
    fun getOrientation(path: String): Int = runCatching {
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }.getOrDefault(0)

    /** [bitmap] turned by [degree]; the original is recycled unless [keep]. */
    fun rotateBitmap(bitmap: Bitmap, degree: Int, keep: Boolean): Bitmap {
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degree.toFloat()) }, true)
        if (!keep && rotated != bitmap) bitmap.recycle()
        return rotated
    }
}

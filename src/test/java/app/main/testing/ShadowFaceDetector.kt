package app.main.testing

import android.graphics.Bitmap
import android.media.FaceDetector
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Android's face detector is a native library, which Robolectric does not load: its detection
 * finds nothing. This shadow stands in for the native part only (FaceDetector's own checks stay):
 * a picture that is not one solid colour holds one face, at its centre, its eyes a quarter of the
 * picture's smaller side apart.
 */
@Implements(FaceDetector::class)
class ShadowFaceDetector {

    private var picture: Bitmap? = null

    @Implementation
    protected fun fft_detect(bitmap: Bitmap): Int {
        picture = bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return if (pixels.distinct().size > 1) 1 else 0
    }

    @Implementation
    protected fun fft_get_face(face: FaceDetector.Face, index: Int) {
        val bitmap = picture!!
        fun set(name: String, value: Float) =
            FaceDetector.Face::class.java.getDeclaredField(name).apply { isAccessible = true }.setFloat(face, value)
        set("mConfidence", 0.6f)
        set("mMidPointX", bitmap.width / 2f)
        set("mMidPointY", bitmap.height / 2f)
        set("mEyesDist", minOf(bitmap.width, bitmap.height) / 4f)
    }
}

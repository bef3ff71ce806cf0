package app.camera.entry

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.FaceDetector
import android.net.Uri
import app.base.common.lib.core.event.Event
import app.base.log.VLog
import app.camera.magic.data.entry.PhotoRequest
import java.io.InputStream

/**
 * Face detection for the magic camera: decodes the picture at [imgPath] (a file path or a content
 * URI), scaled to at most [MAX_SIDE] pixels a side, finds its faces with the device's face
 * detector and posts the outcome to [FenriZa.detections]: a [PhotoRequest] for the current effect
 * whose faceData is the face at [faceIndex] (the first one when there is no such face, null when
 * none was found), or a failure when the picture cannot be decoded.
 */
class DispatchImageTask(
    private val context: Context,
    private val imgPath: String,
    private val requestCode: Int,
    private val faceIndex: Int
) : Runnable {

    override fun run() {
        val logger = VLog.scoped("magic:cam")
        val bitmap = runCatching { decode() }.getOrNull()
        if (bitmap == null) {
            logger.error("cannot decode $imgPath")
            FenriZa.detections.postValue(Event(false, null))
            return
        }
        val faces = findFaces(bitmap)
        logger.info("request $requestCode: ${faces.size} face(s) in $imgPath")
        val face = faces.getOrNull(faceIndex) ?: faces.firstOrNull()
        FenriZa.detections.postValue(Event(true, PhotoRequest(imgPath, FenriZa.type, bitmap, face)))
    }

    private fun open(): InputStream? =
        if (imgPath.startsWith("content:")) context.contentResolver.openInputStream(Uri.parse(imgPath))
        else imgPath.takeIf { java.io.File(it).isFile }?.let { java.io.FileInputStream(it) }

    private fun decode(): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open()?.use { BitmapFactory.decodeStream(it, null, bounds) } ?: return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return open()?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    /** The detector takes an RGB_565 picture of even width. */
    private fun findFaces(bitmap: Bitmap): List<FaceDetector.Face> {
        val width = bitmap.width - bitmap.width % 2
        if (width <= 0 || bitmap.height <= 0) return emptyList()
        val input = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.height).copy(Bitmap.Config.RGB_565, false)
        val faces = arrayOfNulls<FaceDetector.Face>(MAX_FACES)
        val found = FaceDetector(width, bitmap.height, MAX_FACES).findFaces(input, faces)
        return faces.take(found).filterNotNull()
    }

    companion object {
        private const val MAX_SIDE = 1024
        private const val MAX_FACES = 5
    }
}

package app.camera.magic.data.entry

import android.graphics.Bitmap
import com.mc.cpyr.lib_camera.FaceType

/**
 * A photo to apply an effect to: its file, the effect, the decoded picture and what face
 * detection found in it (null when no face was found).
 */
class PhotoRequest(
    val path: String?,
    val type: FaceType,
    val bitmap: Bitmap? = null,
    val faceData: Any? = null
)

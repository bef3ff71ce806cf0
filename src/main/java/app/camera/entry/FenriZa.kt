/*
 * Keeps shared camera-entry state in one singleton (request code, face index and selected face
 * type) and hands captured images to a background task. dispatchImage snapshots requestCode and
 * faceIndex when called, then runs DispatchImageTask on the IO dispatcher in GlobalScope with the
 * application context. Call setFaceType before reportEntry so the reported "from" label matches
 * the selection. Until then it reports the BACK_CHILDHOOD default.
 */
package app.camera.entry

import android.content.Context
import app.base.common.lib.core.event.Event
import app.base.log.VLog
import app.common.core.util.stat.reportActivity
import app.camera.magic.data.entry.PhotoRequest
import com.mc.cpyr.lib_camera.FaceType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers

object FenriZa {
    var requestCode = 0

    /**
     * Starts at -1 until a caller assigns it.
     */
    var faceIndex = -1

    private var faceType: FaceType = FaceType.BACK_CHILDHOOD

    val type get() = faceType
    val detections = MutableLiveData<Event<PhotoRequest>>()

    fun dispatchImage(context: Context, imgPath: String) {
        val logger = VLog.scoped("magic:cam")
        logger.info("start dispatch -> imgPath: $imgPath")

        // The application context outlives any Activity, so the background task holds no Activity.
        val appContext = context.applicationContext
        // Copying into locals means later writes to requestCode or faceIndex cannot change a
        // dispatch already queued.
        val currentRequestCode = requestCode
        val currentFaceIndex = faceIndex
        GlobalScope.launch(Dispatchers.IO) {
            DispatchImageTask(appContext, imgPath, currentRequestCode, currentFaceIndex).run()
        }
    }

    fun setFaceType(type: FaceType) {
        faceType = type
    }

    fun reportEntry(point: String) {
        val logger = VLog.scoped("magic:cam")
        logger.debug("类型 = ${type.value}")
        // Each FaceType maps to one fixed "from" label passed with the given point name.
        when (type) {
            FaceType.BACK_AGED -> {
                point.reportActivity("from" to "aged")
            }

            FaceType.BACK_CHILDHOOD -> {
                point.reportActivity("from" to "childhood")
            }

            FaceType.BACK_CARTOON -> {
                point.reportActivity("from" to "cartoon")
            }

            FaceType.FRONT_GENDER -> {
                point.reportActivity("from" to "gender")
            }
        }
    }

}

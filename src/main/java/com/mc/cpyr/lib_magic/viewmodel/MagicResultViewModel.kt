package com.mc.cpyr.lib_magic.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.MediatorLiveData
import app.fenriza.vm.GoogleCameraResultViewModel
import com.mc.cpyr.lib_camera.FaceType
import java.io.File
import kotlinx.coroutines.Dispatchers

/**
 * The result page's face effects: the cloud requests of [GoogleCameraResultViewModel] for a
 * picture file, answered as [resultBitmap] (null when no picture came back).
 */
class MagicResultViewModel : GoogleCameraResultViewModel() {

    val resultBitmap = MediatorLiveData<Bitmap?>().apply {
        addSource(resultLiveData) { result -> value = result.image?.let(::decode) }
    }

    /** Applies the effect [type] with template (style) [templateId] to the picture at [path]. */
    fun loadFaceResult(type: FaceType, templateId: Long, path: String) {
        launch(Dispatchers.IO) {
            val base = runCatching { Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP) }.getOrNull()
            if (base == null) resultBitmap.postValue(null) else applyFaceStyle(type, templateId, base, 0)
        }
    }

    private fun decode(image: String): Bitmap? = runCatching {
        val bytes = Base64.decode(image, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()
}

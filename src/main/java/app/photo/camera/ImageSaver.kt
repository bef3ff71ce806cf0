/*
 * Holds the image list for observers and writes bundled drawables out as PNG files. The list is
 * filled only by loadImages, and file writing is separate from it.
 */
package app.photo.camera

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import app.base.log.VLog
import app.photo.model.ImageItem
import java.io.File
import java.io.FileOutputStream

/**
 * photo 写出到文件
 */
class ImageSaver : BaseViewModel() {

    val imageLiveData = MutableLiveData<List<ImageItem>>()

    /** Lists the pictures in [directory], newest first, into [imageLiveData]. */
    fun loadImages(directory: File) {
        // listFiles returns null for a path that is not a readable directory, so orEmpty turns
        // that into an empty list; subdirectories are dropped.
        imageLiveData.value = directory.listFiles().orEmpty().filter { it.isFile }
            .sortedByDescending { it.lastModified() }.map { ImageItem(it) }
    }

    fun copyDrawableToFile(file: File, drawableResource: Int) {
        // An existing file is never overwritten, so repeated calls write it only once.
        if (file.exists()) {
            return
        }
        VLog.d("\u590d\u5236\u6587\u4ef6 = ${file.getPath()}")
        val drawable = getAppContext().getResources().getDrawable(drawableResource)
        // Only bitmap drawables work here; any other drawable type fails this cast with
        // ClassCastException.
        val bitmap = (drawable as BitmapDrawable).getBitmap()
        val stream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.close()
    }
}

package app.preview.module.fusion.common.image.storage

import android.content.Context
import java.io.File

object StoragePaths {
    /** A new file for a face photo on its way to the face-fusion service. */
    fun newFusionImagePath(context: Context): String =
        File(File(context.cacheDir, "fusion_upload").apply { mkdirs() }, "${System.currentTimeMillis()}.jpg").absolutePath
}

package app.preview.core.module.common.utils

import android.content.Context
import java.io.File

/**
 * The folder that keeps the face photos used for face fusion, so that they can be picked again.
 */
object FusionCacheHelper {

    @JvmStatic
    fun getCacheDir(context: Context): File = File(context.cacheDir, "fusion").apply { mkdirs() }
}

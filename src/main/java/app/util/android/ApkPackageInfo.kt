package app.util.android

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

fun getApkApplicationInfo(context: Context, path: String): ApplicationInfo? {
    val flags = PackageManager.GET_ACTIVITIES
    var packageInfo: PackageInfo? = null
    try {
        // The call returns null for an archive it cannot parse.
        packageInfo = context.packageManager.getPackageArchiveInfo(path, flags)
    } catch (_: PackageManager.NameNotFoundException) { }
    return packageInfo?.let { info ->
        info.applicationInfo!!.also {
            it.sourceDir = path
            it.publicSourceDir = path
        }
    }
}

object ApkPackageInfo {
    /** The application info of the archive at [path], or null when it cannot be read. */
    fun getApplicationInfo(context: Context, path: String): ApplicationInfo? = getApkApplicationInfo(context, path)
}

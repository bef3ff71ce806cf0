/*
 * Finds APK files under the external storage root and turns each one into an ApkInfo. collectFiles
 * walks the tree depth-first, and ApkFilter decides which children listFiles returns. findApks
 * then asks ApkPackageInfo for each file's ApplicationInfo to fill in the label, icon and package
 * name, plus the raw and formatted size.
 */
package app.files

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Environment
import app.base.log.VLog as LogUtil
import app.model.ApkInfo
import app.util.android.ApkPackageInfo
import app.util.android.FileSizes
import app.base.lib.core.app.holder.AppHolder
import java.io.File
import java.io.FileFilter

object FileScanner {

    /**
     * Appends to out instead of returning a list. A missing dir is skipped, and a plain file is
     * added without consulting filter, because filter only screens the entries returned by
     * listFiles.
     */
    fun collectFiles(out: MutableList<File>, dir: File?, filter: FileFilter) {
        if (dir == null || !dir.exists()) return
        if (dir.isFile) {
            out.add(dir); return
        }
        // listFiles returns null when dir can't be listed, which ends this branch without an
        // error.
        val children = dir.listFiles(filter) ?: return
        for (c in children) collectFiles(out, c, filter)
    }

    class ApkFilter(val suffix: String) : FileFilter {
        override fun accept(p: File?): Boolean {
            if (p == null) return false
            // Directories pass so collectFiles can descend into them. For example, with suffix
            // ".apk", "Game.APK" is accepted because the match ignores case.
            if (p.isDirectory) return true
            return p.name.endsWith(suffix, ignoreCase = true)
        }
    }

    fun findApks(): MutableList<ApkInfo> {
        val files: MutableList<File> = ArrayList()
        val sdcardPath: String
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val sdcardDir = Environment.getExternalStorageDirectory()
            sdcardPath = sdcardDir.absolutePath
        } else {
            sdcardPath = ""
        }
        collectFiles(files, File(sdcardPath), ApkFilter(".apk"))
        val list = ArrayList<ApkInfo>(files.size)

        for (f in files) {
            LogUtil.log("FileScanUtil", "getAllApkFiles: path:${f.path}")

            val filePath = f.path

            // ApplicationInfo is looked up here and again for the icon and for the package name. A
            // null result gives an empty label, a null icon or an empty package name, so each
            // found file still yields an ApkInfo.
            val labelContext = AppHolder.baseAppComponent.getContext()
            val labelInfo = ApkPackageInfo.getApplicationInfo(labelContext, filePath)
            val appName = if (labelInfo != null) {
                labelContext.packageManager.getApplicationLabel(labelInfo).toString()
            } else {
                ""
            }

            val iconContext = AppHolder.baseAppComponent.getContext()
            val iconInfo = ApkPackageInfo.getApplicationInfo(iconContext, filePath)
            val icon: Drawable? = if (iconInfo != null) {
                iconContext.packageManager.getApplicationIcon(iconInfo)
            } else {
                null
            }

            val packageContext = AppHolder.baseAppComponent.getContext()
            val packageInfo = ApkPackageInfo.getApplicationInfo(packageContext, filePath)
            val packageName = packageInfo?.packageName ?: ""

            val length = f.length()

            list.add(
                ApkInfo(
                    appName,
                    packageName,
                    filePath,
                    f.lastModified(),
                    icon,
                    length,
                    FileSizes.format(f.length())
                )
            )
        }

        return list
    }

    fun delete(context: Context, path: String) {
    }

}

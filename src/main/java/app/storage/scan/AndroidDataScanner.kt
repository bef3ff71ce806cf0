/*
 * Walks a saved document-tree grant to collect cached files for each package, producing one
 * SearchItem per map entry. `scan` reads the tree URI from preferences. `scanPackageRoot` picks
 * the child folder of that package. `walkPackageDir` descends through folders that `findEntity`
 * matches, and `scanDirectory` reports each file and empty folder to a collector. The collector
 * gathers CacheItems and a running size. The inherited `running` flag is read before each package,
 * listing step and recursion level, so clearing it stops the walk early. Results are deduplicated
 * by path before they reach the consumer.
 */
package app.storage.scan

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.base.lib.core.app.holder.AppHolder
import app.storage.core.bean.CacheItem
import app.storage.core.bean.ResultConsumer
import app.storage.core.bean.SearchItem
import app.storage.core.db.entity.DirectoryEntity
import io.reactivex.rxjava3.functions.Consumer

/**
 * 通过已授权的目录树扫描 Android/data 下各应用的缓存文件
 */
class AndroidDataScanner : AbstractScanTask() {

    /**
     * A set `skipNext` makes this call return at once with no result. It also clears the flag, so
     * only one call is skipped.
     */
    override fun scan(map: Map<String, List<DirectoryEntity>>, consumer: Consumer<SearchItem>, scanId: Int) {
        if (skipNext.get()) {
            skipNext.set(false)
            return
        }

        running.set(true)
        val start = System.currentTimeMillis()

        for ((packageName, entityList) in map) {
            // Returning here also skips the total-time log at the end of the method.
            if (!running.get()) return

            //app相关的缓存数据
            val beans: MutableList<CacheItem> = mutableListOf()
            //缓存大小
            var totalSize: Long = 0
            val start = System.currentTimeMillis()
            val context = AppHolder.baseAppComponent.context()
            // The collector's `totalSize` counts every accepted item, including duplicates that
            // are dropped later. Two reports of the same path of size 10 give a total of 20 but
            // only one bean.
            val collector = object : ResultConsumer<String, CacheItem> {
                override fun accept(key: String, bean: CacheItem) {
                    beans.add(bean)
                    totalSize += bean.size
                }
            }
            val pre = context.getSharedPreferences("DirPermission", Context.MODE_PRIVATE)
            val uriStr = pre.getString("uriTree", "")
            // If no tree URI is stored, the walk is skipped, but the package is still emitted with
            // size 0 and an empty list.
            if (uriStr.isNullOrEmpty().not()) {
                try {
                    val uri = Uri.parse(
                        AppHolder.baseAppComponent.context()
                            .getSharedPreferences("DirPermission", Context.MODE_PRIVATE)
                            .getString("uriTree", "")
                    )
                    // Any exception in the walk is caught and logged below, so the package is
                    // emitted with whatever was collected before the failure.
                    DocumentFile.fromTreeUri(context, uri)?.uri?.let { rootUri ->
                        scanPackageRoot(context, rootUri, packageName, entityList, collector)
                    }
                } catch (e: Exception) {
                    Log.d("QParser", "异常：${e.message}")
                }
            }

            val appContext = AppHolder.baseAppComponent.context()
            var icon: Drawable? = null
            // If the package is not installed, the lookup throws and `icon` stays null.
            try {
                val packageManager = appContext.packageManager
                val applicationInfo = packageManager.getPackageInfo(packageName, 0)
                icon = applicationInfo.applicationInfo.loadIcon(appContext.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
            }

            val newBeans = mutableListOf<CacheItem>()
            // `distinctBy` keeps the first item seen for each path.
            newBeans.addAll(beans.asSequence().distinctBy { it.path }.toMutableList())

            Log.d(
                "QParser",
                "结束扫描：${packageName}----耗时：${System.currentTimeMillis() - start}----扫描的文件大小：${totalSize}"
            )
            consumer.accept(
                SearchItem(
                    scanId,
                    "",
                    packageName,
                    icon,
                    totalSize,
                    beans = newBeans
                )
            )
        }

        Log.d("QParser", "整体扫描时间：${System.currentTimeMillis() - start}-----${this}")
    }

    /**
     * Matches when documentId is "primary:<path>" or one of its ancestor folders, so both the
     * entity directory and its ancestors match. For example, "primary:Android/data/p" matches path
     * "Android/data/p/cache", but "primary:Android/data/p/ca" does not. customPath wins over path
     * when non-empty; an exact match wins, else the first ancestor match in list order is returned.
     */
    fun findEntity(documentId: String, list: List<DirectoryEntity>): DirectoryEntity? {
        var ancestor: DirectoryEntity? = null
        list.forEach {
            val path = if (it.customPath.isNullOrEmpty()) it.path else it.customPath
            if ("primary:$path" == documentId) return it
            if (ancestor == null && "primary:$path".startsWith("$documentId/")) ancestor = it
        }
        return ancestor
    }

    fun scanDirectory(
        context: Context,
        uri: Uri,
        packageName: String,
        parentBean: DirectoryEntity,
        consumer: ResultConsumer<String, CacheItem>
    ) {
        // The flag is checked at every recursion level, so a stop request ends the descent before
        // the next listing.
        if (!running.get()) return
        val file = DocumentFile.fromTreeUri(context, uri)!!
        val children = file.listFiles()

        //空目录，直接返回该目录本身
        if (file.isDirectory && children.isEmpty()) {
            // An empty folder is reported as an item itself. It gets fixed type and subtype values
            // instead of the entity's, and its own length.
            consumer.accept(
                packageName, buildItem(
                    7, 7, packageName,
                    parentBean.label, file.name,
                    (if (parentBean.customPath.isNullOrEmpty()) parentBean.path else parentBean.customPath) ?: "",
                    file.length(), uri
                )
            )
        }

        //子目录过多时不再深入扫描
        val tooManyDirs = children.count { it.isDirectory } > 20

        // The folder limit counts only direct children at this level. With 21 subfolders and 3
        // files, the 3 files are still reported but no subfolder is entered.
        children.forEach { childFile ->
            val docId = DocumentsContract.getDocumentId(childFile.uri)
            // Files take the entity's type and subType (0 when null). Subdirectories recurse with
            // the same entity, unless there are more than 20 of them.
            if (childFile.isFile) {//如果不是文件夹则不需要扫描子文件\文件夹，
                // The item carries the child's name and length, but the entity's label and
                // configured path.
                consumer.accept(
                    packageName, buildItem(
                        parentBean.type ?: 0, parentBean.subType ?: 0, packageName,
                        parentBean.label, childFile.name,
                        (if (parentBean.customPath.isNullOrEmpty()) parentBean.path else parentBean.customPath) ?: "",
                        childFile.length(), childFile.uri
                    )
                )
            } else if (!tooManyDirs) scanDirectory(context, childFile.uri, packageName, parentBean, consumer)
        }
    }

    /**
     * Only a direct child of the tree root whose id is "primary:Android/data/<package>" is
     * entered. This matches only when the granted root is that parent folder. Exceptions here
     * propagate to the catch in `scan`.
     */
    fun scanPackageRoot(
        context: Context,
        rootUrl: Uri,
        packageName: String,
        entityList: List<DirectoryEntity>,
        consumer: ResultConsumer<String, CacheItem>
    ) {
        val file = DocumentFile.fromTreeUri(context, rootUrl)!!
        val children = file.listFiles()
        for (f in children) {
            if (!running.get()) return
            if (f.isDirectory) {
                val documentId = DocumentsContract.getDocumentId(f.uri)
                if (documentId == "primary:Android/data/$packageName") {
                    Log.d("QParser", "listPkg:$packageName")
                    walkPackageDir(context, f.uri, packageName, entityList, consumer)
                }
            }
        }
    }

    /**
     * Each child is checked against the entities. An exact match is scanned in full, an ancestor
     * match is walked one level deeper, and no match is skipped. For an entity path
     * "Android/data/p/cache/img", the child ".../p/cache" recurses and the child ".../cache/img"
     * is scanned.
     */
    fun walkPackageDir(
        context: Context,
        currDir: Uri,
        packageName: String,
        entityList: List<DirectoryEntity>,
        consumer: ResultConsumer<String, CacheItem>
    ) {
        // An exception while listing or walking ends this level, including its remaining siblings,
        // but the caller's loop goes on.
        try {
            val allFiles = DocumentFile.fromTreeUri(context, currDir)!!.listFiles()
            for (file in allFiles) {
                if (!running.get()) return
                Log.d("QParser", "file:${file.name}---url:${file.uri}---是否是文件夹：${file.isDirectory}")
                val documentId = DocumentsContract.getDocumentId(file.uri)
                Log.d("QParser", "documentId:$documentId")
                // Plain files can also match an entity here. An exact match still goes to
                // `scanDirectory`.
                val entity = findEntity(documentId, entityList) ?: continue
                val path = if (entity.customPath.isNullOrEmpty()) entity.path else entity.customPath
                if (documentId == "primary:$path") {
                    Log.d("QParser", "匹配到数据库路径:${entity.path}--直接计算大小")
                    val uri = file.uri
                    val startTime = System.currentTimeMillis()
                    val documentFile = DocumentFile.fromTreeUri(context, uri)
                    scanDirectory(context, uri, packageName, entity, consumer)
                } else {
                    Log.d("QParser", "匹配到父目录，继续递归：${entity.path}")
                    walkPackageDir(context, file.uri, packageName, entityList, consumer)
                }
            }
        } catch (e: Exception) {
            Log.d("QParser", "listPkg:异常：${e.message}}")
        }
    }
}

package app.storage.scan

import android.net.Uri
import app.storage.core.bean.CacheItem
import java.util.concurrent.atomic.AtomicBoolean

/** A scan that can be stopped ([running] cleared) or told to skip its next call ([skipNext]). */
abstract class AbstractScanTask : ScanTask {

    val running = AtomicBoolean(false)
    val skipNext = AtomicBoolean(false)

    fun buildItem(
        type: Int,
        subType: Int,
        packageName: String,
        label: String?,
        name: String?,
        path: String,
        size: Long,
        uri: Uri
    ): CacheItem = CacheItem(type, subType, packageName, label, name, path, size, uri)
}

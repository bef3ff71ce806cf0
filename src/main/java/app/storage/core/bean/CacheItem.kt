package app.storage.core.bean

import android.net.Uri

/** A cache file of app [packageName] found by a scan: its kind, owner, name, rule path, size and document. */
class CacheItem(
    val type: Int,
    val subType: Int,
    val packageName: String,
    val label: String?,
    val name: String?,
    val path: String,
    val size: Long,
    val uri: Uri
)

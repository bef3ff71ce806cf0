package app.storage.core.db.entity

/**
 * A rule of the cache scan: an app's folder [path] under the shared storage (or [customPath] when
 * set), its [label], and the kind of files it holds.
 */
class DirectoryEntity(
    val path: String?,
    val customPath: String?,
    val label: String?,
    val type: Int?,
    val subType: Int?
)

package app.storage.core.bean

import android.graphics.drawable.Drawable

/** What scan [scanId] found for app [packageName]: its icon, the total [size] and the files. */
class SearchItem(
    val scanId: Int,
    val title: String,
    val packageName: String,
    val icon: Drawable?,
    val size: Long,
    val beans: List<CacheItem>
)

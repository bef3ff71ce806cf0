package app.model

import android.graphics.drawable.Drawable

/** An APK file found on the storage: its app's label and package, where it is, and its size. */
class ApkInfo(
    val label: String,
    val packageName: String,
    val path: String,
    val lastModified: Long,
    val icon: Drawable?,
    val size: Long,
    val sizeText: String
)

/*
 * Immutable photo record whose path, bitmap, base64 and time are all nullable.
 */
package app.clips.template

import android.graphics.Bitmap

data class PhotoData(
    val path: String?,
    val bitmap: Bitmap?,
    val base64: String?,
    val time: String?
)

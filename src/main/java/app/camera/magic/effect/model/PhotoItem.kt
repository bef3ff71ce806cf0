package app.camera.magic.effect.model

import android.graphics.Bitmap

/**
 * One tile of the magic camera's result list: its picture, title and effect id, and the
 * picture shown when it is selected ([result], which starts as [originSource]).
 */
class PhotoItem(
    val bitmap: Bitmap,
    val title: String,
    val id: Long,
    var selected: Boolean = false,
    val originItem: Boolean = false,
    val originSource: PhotoItemSource? = null
) {
    var result: PhotoItemSource? = originSource
    var locked: Boolean = false
    var saved: Boolean = false

    class PhotoItemSource(val success: Boolean, val bitmap: Bitmap?)
}

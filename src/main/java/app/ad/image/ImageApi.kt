/*
 * Contract an image backend fulfils: put content into an ImageView at a width and height, with
 * placeholder and error resources, reporting success as a Boolean.
 */
package app.ad.image

import android.widget.ImageView

interface ImageApi {
    fun loadImage(imageView: ImageView, content: Any, width: Int, height: Int, placeholderResId: Int, errorResId: Int): Boolean
    fun showImage(imageView: ImageView, content: Any, width: Int, height: Int, placeholderResId: Int, errorResId: Int): Boolean
}

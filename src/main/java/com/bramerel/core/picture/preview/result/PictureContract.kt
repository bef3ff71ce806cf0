/*
 * Operations a picture result view offers: load an image by path, attach a confirm listener, set a
 * title.
 */
package com.bramerel.core.picture.preview.result

import photo.picture.PictureResultActivity.ConfirmClickListener

interface PictureContract {
    fun loadImage(path: String?)
    fun setClickProxy(proxy: ConfirmClickListener)
    fun setTitle(title: String)
}

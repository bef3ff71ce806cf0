/*
 * Routes image loading and showing to the ImageApi implementation held in the api property
 * inherited from BaseManager. Every call goes through getImageApi, which logs when no
 * implementation is set. In that case the call returns false. The sized helpers turn one size into
 * a square width and height and then delegate to the two interface methods.
 */
package app.ad.image

import android.widget.ImageView
import app.base.BaseManager
import app.ad.function.Consumer

class ImageManager : BaseManager<ImageApi>(), ImageApi {

    companion object {
        /**
         * Built on the first getInstance call; lazy is synchronized by default, so all threads get
         * the same instance.
         */
        private val instanceLazy = lazy { ImageManager() }

        @JvmStatic
        fun getInstance(): ImageManager {
            return instanceLazy.value
        }
    }

    override fun loadImage(
        imageView: ImageView,
        content: Any,
        width: Int,
        height: Int,
        placeholderResId: Int,
        errorResId: Int
    ): Boolean {
        // False when no implementation is set, otherwise whatever the implementation returns.
        return getImageApi()?.loadImage(imageView, content, width, height, placeholderResId, errorResId) ?: false
    }

    fun showImageSized(
        imageView: ImageView,
        content: Any,
        size: Int = 0,
        placeholderResId: Int = 0,
        errorResId: Int = 0
    ): Boolean {
        // One size serves as both width and height, so size 200 asks for 200 by 200. The defaults
        // of 0 for size and resource ids are passed through unchanged.
        return showImage(imageView, content, size, size, placeholderResId, errorResId)
    }

    override fun showImage(
        imageView: ImageView,
        content: Any,
        width: Int,
        height: Int,
        placeholderResId: Int,
        errorResId: Int
    ): Boolean {
        return getImageApi()?.showImage(imageView, content, width, height, placeholderResId, errorResId) ?: false
    }

    private fun getImageApi(consumer: Consumer<*>? = null): ImageApi? {
        val api = api
        if (api == null) {
            // Only logs here; the null still goes back to the caller, whose elvis operator turns
            // it into false.
            DefaultImageApi.log("ImageManager", "getImageApi error: 接口未实现")
        }
        return api
    }

    fun loadImageWithDefaults(
        imageView: ImageView,
        content: Any,
        size: Int = 0,
        placeholderResId: Int = 0,
        errorResId: Int = 0
    ): Boolean {
        // Same square-size shortcut as showImageSized, but it ends in loadImage instead of
        // showImage.
        return loadImage(imageView, content, size, size, placeholderResId, errorResId)
    }
}

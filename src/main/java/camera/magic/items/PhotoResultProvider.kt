/*
 * Builds the list of result entries for a photo effect request by decoding bundled drawables for
 * each supported FaceType and pairing them with the request's own bitmap. Each branch puts the
 * source photo first, unselected and wrapped in a PhotoItemSource, then the effect entries with
 * the first one selected. Nothing is cached, so each call decodes fresh bitmaps.
 */
package camera.magic.items

import android.content.res.Resources
import android.graphics.BitmapFactory
import app.base.lib.core.app.holder.AppHolder
import app.camera.magic.data.entry.PhotoRequest
import app.camera.magic.effect.R
import app.camera.magic.effect.model.PhotoItem
import com.mc.cpyr.lib_camera.FaceType

object PhotoResultProvider {
    /**
     * Read from the application context through AppHolder on every access rather than stored in
     * the object.
     */
    private val resources: Resources
        get() = AppHolder.baseAppComponent.context.resources

    /**
     * Returns a new mutable list typed as read-only; a null request or a type with no branch gives
     * an empty list, so callers never receive null.
     */
    fun getResultItems(photoRequest: PhotoRequest?): List<PhotoItem> {
        if (photoRequest == null) {
            return mutableListOf()
        }
        return when (photoRequest.type) {
            FaceType.BACK_AGED -> {
                // Falls back to a bundled placeholder drawable when the request carries no bitmap,
                // so the source entry gets an image even without a captured photo.
                val bitmap = photoRequest.bitmap ?: BitmapFactory.decodeResource(
                    resources,
                    R.drawable.magic_camera_result_iv_nor_bg
                )
                // The same bitmap is used both as the entry's image and inside its
                // PhotoItemSource.
                val itemSource = PhotoItem.PhotoItemSource(true, bitmap)
                val age80Bitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_result_age_80)
                val age70Bitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_result_age_70)
                val age60Bitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_result_age_60)
                val age50Bitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_result_age_50)
                mutableListOf<PhotoItem>().apply {
                    add(PhotoItem(bitmap, "原图", 0L, selected = false, originItem = false, originSource = itemSource))
                    // Only this entry is created with selected = true; the other age entries use
                    // the constructor's default.
                    add(PhotoItem(age80Bitmap, "80岁的我", 80L, selected = true))
                    add(PhotoItem(age70Bitmap, "70岁的我", 70L))
                    add(PhotoItem(age60Bitmap, "60岁的我", 60L))
                    add(PhotoItem(age50Bitmap, "50岁的我", 50L))
                }
            }
            FaceType.BACK_CHILDHOOD -> {
                val bitmap = photoRequest.bitmap ?: BitmapFactory.decodeResource(
                    resources,
                    R.drawable.magic_camera_result_iv_nor_bg
                )
                val itemSource = PhotoItem.PhotoItemSource(true, bitmap)
                val age10Bitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_result_age_10)
                val age20Bitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_result_age_20)
                val age30Bitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_result_age_30)
                mutableListOf<PhotoItem>().apply {
                    // Unlike the other branches, the source entry here gets 10L, the same value as
                    // the 10-year entry below, rather than 0L or -1L.
                    add(PhotoItem(bitmap, "原图", 10L, selected = false, originItem = false, originSource = itemSource))
                    add(PhotoItem(age10Bitmap, "10岁的我", 10L, selected = true))
                    add(PhotoItem(age20Bitmap, "20岁的我", 20L))
                    add(PhotoItem(age30Bitmap, "30岁的我", 30L))
                }
            }
            FaceType.BACK_CARTOON -> {
                val bitmap = photoRequest.bitmap ?: BitmapFactory.decodeResource(
                    resources,
                    R.drawable.magic_camera_result_iv_nor_bg
                )
                val itemSource = PhotoItem.PhotoItemSource(true, bitmap)
                val age10Bitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_result_cartoon)
                mutableListOf<PhotoItem>().apply {
                    add(PhotoItem(bitmap, "原图", 0L, selected = false, originItem = false, originSource = itemSource))
                    // Cartoon has a single effect entry, so this list holds exactly two items: the
                    // source, then the effect.
                    add(PhotoItem(age10Bitmap, "漫画的我", 50L, selected = true))
                }
            }
            FaceType.FRONT_GENDER -> {
                val bitmap = photoRequest.bitmap ?: BitmapFactory.decodeResource(
                    resources,
                    R.drawable.magic_camera_result_iv_nor_bg
                )
                val itemSource = PhotoItem.PhotoItemSource(true, bitmap)
                val manBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_result_gender_man)
                val womanBitmap =
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.magic_camera_result_gender_woman
                    )
                mutableListOf<PhotoItem>().apply {
                    // Here the source entry carries -1L while the two gender entries carry 1L and
                    // 0L.
                    add(PhotoItem(bitmap, "原图", -1L, selected = false, originItem = false, originSource = itemSource))
                    add(PhotoItem(manBitmap, "变男性", 1L, selected = true))
                    add(PhotoItem(womanBitmap, "变女性", 0L))
                }
            }
            else -> mutableListOf<PhotoItem>()
        }
    }
}

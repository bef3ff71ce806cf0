/*
 * Builds the template choices for a photo effect request by decoding bundled preview drawables per
 * FaceType. Unlike the result lists, the first entry shows a fixed original-photo icon with
 * originItem = true, while its PhotoItemSource carries the request's bitmap, falling back to that
 * icon. BACK_CHILDHOOD and BACK_AGED share one list built by getLifeStageItems.
 */
package camera.magic.items

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.base.lib.core.app.holder.AppHolder
import app.camera.magic.data.entry.PhotoRequest
import app.camera.magic.effect.R
import app.camera.magic.effect.model.PhotoItem
import com.mc.cpyr.lib_camera.FaceType

object PhotoTemplateProvider {
    /**
     * Looked up through AppHolder on each access, not stored.
     */
    private val resources: Resources
        get() = AppHolder.baseAppComponent.context.resources

    /**
     * A null request or a type without a branch yields an empty list.
     */
    fun getTemplateItems(photoRequest: PhotoRequest?): List<PhotoItem> {
        if (photoRequest == null) {
            return mutableListOf()
        }
        return when (photoRequest.type) {
            // Both life-stage types get the identical template list.
            FaceType.BACK_CHILDHOOD, FaceType.BACK_AGED -> {
                getLifeStageItems(photoRequest.bitmap)
            }
            FaceType.BACK_CARTOON -> {
                val originBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_ic_photo_effect_original)
                // The entry image stays the icon, while the source holds the request's bitmap when
                // it is non-null and otherwise the icon itself.
                val originSource = PhotoItem.PhotoItemSource(true, photoRequest.bitmap ?: originBitmap)
                val cartoonBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_img_photo_cartoon)
                mutableListOf<PhotoItem>().apply {
                    add(PhotoItem(originBitmap, "原图", 0L, selected = false, originItem = true, originSource = originSource))
                    add(PhotoItem(cartoonBitmap, "漫画脸", 50L, selected = true))
                }
            }
            FaceType.FRONT_GENDER -> {
                val originBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_ic_photo_effect_original)
                val originSource = PhotoItem.PhotoItemSource(true, photoRequest.bitmap ?: originBitmap)
                val manBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_img_photo_boy)
                val womanBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.magic_camera_img_photo_girl)
                mutableListOf<PhotoItem>().apply {
                    // As in the result lists, the gender source entry uses -1L and the man and
                    // woman entries use 1L and 0L.
                    add(PhotoItem(originBitmap, "原图", -1L, selected = false, originItem = true, originSource = originSource))
                    add(PhotoItem(manBitmap, "男生", 1L, selected = true))
                    add(PhotoItem(womanBitmap, "女生", 0L))
                }
            }
            else -> {
                mutableListOf<PhotoItem>()
            }
        }
    }

    /**
     * Public, so a caller holding just a bitmap can build the life-stage templates without a
     * PhotoRequest; a null bitmap makes the icon serve as the source too.
     */
    fun getLifeStageItems(bitmap: Bitmap?): List<PhotoItem> {
        val originBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.magic_camera_ic_photo_effect_original)
        val originSource = PhotoItem.PhotoItemSource(true, bitmap ?: originBitmap)
        val childhoodBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.magic_camera_img_photo_childhood)
        val middleageBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.magic_camera_img_photo_middleage)
        val oldageBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.magic_camera_img_photo_oldage)
        return mutableListOf<PhotoItem>().apply {
            // The source entry shares 10L with the childhood entry; the templates then run 10, 24
            // and 60, with the childhood one selected.
            add(PhotoItem(originBitmap, "原图", 10L, selected = false, originItem = true, originSource = originSource))
            add(PhotoItem(childhoodBitmap, "童年", 10L, selected = true))
            add(PhotoItem(middleageBitmap, "青年", 24L))
            add(PhotoItem(oldageBitmap, "老年", 60L))
        }
    }
}

/*
 * Handles the result of a permission request. When permission is granted, it calls the fragment's
 * showAlbum with a fixed page key and the entity. It then opens AvatarPreviewView for a single
 * cropped, non-video pick with the camera shown, passing an AlbumSelectCallback built from this
 * instance. When permission is refused, it shows a toast instead.
 */
package app.preview.fusion3

import app.preview.avatar.AvatarPreviewView
import app.ui.helper.ToastUtil
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunFragment

/**
 * Opens the album when the permission was granted, otherwise shows a toast.
 */
internal class FusionAlbumPermissionCallback(
    val fragment: PreviewFaceFunFragment,
    val entity: GalriZaEntity,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // Both this call and the picker open below run on the same granted result, in this
            // order.
            fragment.showAlbum("ai_photo_album_page", entity)

            // The second parameter keeps its default value.
            AvatarPreviewView.open(
                1,
                fragment = fragment,
                showCamera = true,
                enableCrop = true,
                isVideo = false,
                extra = null,
                isMultiple = false,
                selectedCallback = AlbumSelectCallback(this),
            )
        } else {
            ToastUtil.show(fragment, "没有权限，无法显示图片")
        }
    }
}

/*
 * Builds the data binding for the avatar cache view by inflating its layout straight into that
 * view.
 */
package app.preview.avatar.view

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.preview.R
import app.preview.databinding.VideoPreviewViewAvatarCacheBinding
import com.mc.cpyr.amazing.module_preview.facefun.view.widgets.PreviewVideoAvatarCacheView

class AvatarLayoutInflater(val view: PreviewVideoAvatarCacheView) : () -> VideoPreviewViewAvatarCacheBinding {
    /**
     * attachToParent is true, so each call adds another copy of the layout under view.
     */
    override fun invoke(): VideoPreviewViewAvatarCacheBinding = DataBindingUtil.inflate(
        LayoutInflater.from(view.context), R.layout.video_preview_view_avatar_cache, view, true
    )
}

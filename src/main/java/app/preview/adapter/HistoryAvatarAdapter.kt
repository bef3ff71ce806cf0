/*
 * Shows avatar image paths as rounded thumbnails and draws a mask over the row whose position
 * equals selectedPosition. The selection is read only while a row is bound, so the mask moves only
 * after the affected rows are rebound.
 */
package app.preview.adapter

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide as GlideApp
import app.preview.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class HistoryAvatarAdapter(): BaseQuickAdapter<String, BaseViewHolder>(R.layout.video_preview_item_history_avatar_view)  {
    /**
     * Defaults to the first item; any value outside the list's range shows no mask.
     */
    var selectedPosition: Int = 0
    /**
     * Built on first use and then shared by every bind.
     */
    private val requestOptions: RequestOptions by lazy {
        RequestOptions.bitmapTransform(RoundedCorners(44))
    }
    override fun convert(holder: BaseViewHolder, item: String) {
        val position = holder.adapterPosition
        val imageView = holder.getViewOrNull<ImageView>(R.id.avatar)
        imageView?.let {
            GlideApp.with(it).asDrawable().load(item).apply(requestOptions).into(it)
            // The mask marks the currently selected avatar
            holder.setVisible(R.id.mask, position == selectedPosition)
        }
    }

    /** The avatar file paths shown. */
    val avatarPaths: List<String> get() = data

    /**
     * Replaces the whole list through setList and leaves selectedPosition unchanged.
     */
    fun setData(paths: List<String>) = setList(paths)
}

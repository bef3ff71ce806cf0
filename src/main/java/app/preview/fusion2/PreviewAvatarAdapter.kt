/*
 * Shows a strip of avatar pictures from path strings and marks one selected row with a mask
 * overlay. selectedPosition and selectedIndex hold the same value, and convert compares it with
 * each row's adapter position.
 */
package app.preview.fusion2

import android.widget.ImageView
import com.bumptech.glide.Glide as GlideApp
import app.preview.R
import app.ui.helper.dpToPx
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PreviewAvatarAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.preview_item_avatar_cache) {
    var selectedPosition: Int = 0

    /**
     * Circle-cropped and decoded at 48 dp square; built once, on first bind.
     */
    private val avatarOptions: RequestOptions by lazy {
        RequestOptions.circleCropTransform()
            .override(context.dpToPx(48), context.dpToPx(48))
    }

    @Suppress("DEPRECATION")
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getViewOrNull<ImageView>(R.id.avatar)
            ?.let {
                GlideApp.with(it)
                    .asDrawable()
                    .load(item)
                    .apply(avatarOptions)
                    .into(it)

                // The selection is read only at bind time, so after it changes, the old and new
                // rows show the change once they are rebound.
                holder.setVisible(R.id.mask, holder.adapterPosition == selectedPosition)
            }
    }

    /** The face pictures' paths, under the names the album's strip uses. */
    val paths: List<String> get() = data

    var selectedIndex: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    fun setData(paths: List<String>) = setList(paths)

    /**
     * Storing a listener also registers it with the base adapter.
     */
    var itemClickListener: OnItemClickListener? = null
        set(value) {
            field = value
            setOnItemClickListener(value)
        }
}

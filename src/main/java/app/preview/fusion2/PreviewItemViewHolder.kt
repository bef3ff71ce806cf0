/*
 * Holds the image, title, like count and tag views of one preview item row, looked up once when
 * the holder is built.
 */
package app.preview.fusion2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.preview.R
import com.mc.tpllist.widget.RatioImageView

class PreviewItemViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: RatioImageView
    val titleView: TextView
    val likeCountView: TextView
    val tagView: TextView

    /**
     * Construction throws when mediaContainer is absent, while the other four lookups are
     * unchecked.
     */
    init {
        // The item layout must contain the media container
        itemView.findViewById<View>(R.id.mediaContainer)!!
        imageView = itemView.findViewById(R.id.image)
        titleView = itemView.findViewById(R.id.title)
        likeCountView = itemView.findViewById(R.id.like_cnt)
        tagView = itemView.findViewById(R.id.tag)
    }
}

package app.drawable

import android.content.res.Resources

/** Sizes in dp to pixels at the screen's density. */
object DimensionUtils {
    fun toPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}

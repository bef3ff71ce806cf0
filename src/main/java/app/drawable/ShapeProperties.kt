package app.drawable

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/** What a shape background is made of, set through DrawableLoader.Builder. */
class ShapeProperties(@JvmField val shape: Int) {
    /** Per-corner x,y radius pairs; when set they win over [cornerRadius]. */
    @JvmField
    var cornerRadii: FloatArray? = null

    @JvmField
    var cornerRadius = 0f

    @JvmField
    var solidColor = Color.TRANSPARENT

    @JvmField
    var colors: IntArray? = null

    @JvmField
    var orientation = GradientDrawable.Orientation.TOP_BOTTOM
}

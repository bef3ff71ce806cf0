package com.mc.cpyr.lib_common.databinding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.drawable.ShapeProperties
import com.github.forjrking.drawable.Shape

/** Builds the shape backgrounds that bindings set on views (AppHelpers.setShapeBackground). */
object DrawableLoader {

    @JvmStatic
    fun create(shape: Shape): Builder = Builder(shape)

    enum class GradientAngle(val orientation: GradientDrawable.Orientation) {
        TOP_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM)
    }

    /** A shape background ready to be built. */
    abstract class ShapeConfig {
        abstract val builder: Builder
    }

    class Builder(shape: Shape) : ShapeConfig() {
        @JvmField
        val properties = ShapeProperties(shape.value)

        override val builder: Builder get() = this

        /** Colours as "#RRGGBB"; a middle colour that is no colour, such as "null", is left out. */
        fun gradient(angle: GradientAngle, startColor: String, endColor: String, centerColor: String) = apply {
            properties.orientation = angle.orientation
            properties.colors = listOfNotNull(startColor, centerColor.takeIf { it.startsWith("#") }, endColor)
                .map { Color.parseColor(it) }.toIntArray()
        }

        fun cornerRadius(radius: Float) = apply { properties.cornerRadius = radius }

        fun solidColor(color: String) = apply { properties.solidColor = Color.parseColor(color) }

        fun build(): Drawable = GradientDrawable().apply {
            shape = properties.shape
            properties.colors?.let {
                orientation = properties.orientation
                colors = it
            } ?: setColor(properties.solidColor)
            properties.cornerRadii?.let { cornerRadii = it } ?: run { cornerRadius = properties.cornerRadius }
        }
    }
}

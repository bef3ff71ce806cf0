// Stand-in for the shape kind of forJrking's drawable DSL library, which no registry reached here
// serves: the GradientDrawable shape a background is drawn as.
package com.github.forjrking.drawable

import android.graphics.drawable.GradientDrawable

enum class Shape(val value: Int) {
    RECTANGLE(GradientDrawable.RECTANGLE)
}

package com.app.tabs

/** How the bottom tabs draw their titles: a colour state list and a text size in sp. */
object TabStyle {
    var colorRes: Int = 0
    var textSize: Float = 12f
}

package com.mc.cpyr.amazing.module_preview.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The loading spinner of the players; [frameDelay] is the time between two of its frames, in ms. */
class PreviewLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {
    val frameDelay: Long = 16L
}

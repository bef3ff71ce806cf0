package com.mc.cpyr.module_photo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The camera screen's preview frame; the camera's preview view is added to it.
 */
class CameraMeasureFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

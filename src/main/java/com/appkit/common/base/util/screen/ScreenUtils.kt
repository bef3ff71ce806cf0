package com.appkit.common.base.util.screen

import android.content.res.Resources

object ScreenUtils {
    /** The screen's width in pixels. */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}

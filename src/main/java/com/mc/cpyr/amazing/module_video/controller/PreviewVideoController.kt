package com.mc.cpyr.amazing.module_video.controller

import android.content.Context
import xyz.doikki.videoplayer.controller.BaseVideoController

/** The preview feed's video controller: no views of its own, its control components draw the controls. */
class PreviewVideoController(context: Context) : BaseVideoController(context) {
    override fun getLayoutId() = 0
}

package com.cc.bb.module_clips.alpha_player.model

/** How a composed video fits its view: stretched, whole inside it, or filling it (cropped). */
enum class ScaleType {
    ScaleToFill, ScaleAspectFit, ScaleAspectFill
}

package com.mc.cpyr.lib_common.utils.anim

/**
 * The kinds of animation; callers pick the animator by the ordinal: VALUE ValueTypeAnim, ZOOM
 * ZoomTypeAnim, ALPHA AlphaTypeAnim, ROTATE RotateTypeAnim.
 */
enum class AnimType {
    VALUE, ZOOM, ALPHA, ROTATE
}

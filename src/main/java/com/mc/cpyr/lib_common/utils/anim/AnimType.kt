package com.mc.cpyr.lib_common.utils.anim

/**
 * The kinds of animation; callers pick the animator by the ordinal: VALUE FirstTypeAnim, ZOOM
 * SecondTypeAnim, ALPHA ThirdTypeAnim, ROTATE FourthTypeAnim.
 */
enum class AnimType {
    VALUE, ZOOM, ALPHA, ROTATE
}

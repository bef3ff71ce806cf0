package com.mc.cpyr.lib_camera

/**
 * The magic camera's effects, with the name shown for each. Callers branch on the order.
 */
enum class FaceType(val value: String) {
    BACK_AGED("变老"),
    BACK_CHILDHOOD("年龄变化"),
    BACK_CARTOON("漫画脸"),
    FRONT_GENDER("性别转换")
}

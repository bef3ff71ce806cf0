package com.mc.cpyr.module_magic_camera.model

import com.mc.cpyr.lib_camera.FaceType

/** One effect tile of the magic-camera home: its effect, picture, title and demo animation. */
data class FaceTypeItem(
    val type: FaceType,
    val iconRes: Int,
    val title: String,
    val animPath: String,
    val imageFolder: String,
    var isSelected: Boolean = false
)

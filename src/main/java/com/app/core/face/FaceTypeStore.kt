package com.app.core.face

import com.mc.cpyr.lib_camera.FaceType

/** The face effect chosen for the next photo. */
object FaceTypeStore {

    var selected: FaceType? = null
        private set

    fun select(type: FaceType) {
        selected = type
    }
}

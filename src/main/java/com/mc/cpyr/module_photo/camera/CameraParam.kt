package com.mc.cpyr.module_photo.camera

/** The camera settings shared by the page and the renderer: beauty levels and who gets a capture. */
class CameraParam private constructor() {

    class Beauty {
        var beautyLevel = 0f
        var beautyScale = 0f
    }

    val beauty = Beauty()

    /** Receives the next captured picture; null while no page listens. */
    @Volatile
    var callback: PhotoSaveListener? = null

    companion object {
        private val instance = CameraParam()

        @JvmStatic
        fun getInstance() = instance
    }
}

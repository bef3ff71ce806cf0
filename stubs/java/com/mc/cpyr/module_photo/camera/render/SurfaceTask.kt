/* Part of the renderer stand-in (see CameraRenderer): hands the camera's texture to the renderer. */
package com.mc.cpyr.module_photo.camera.render

import android.graphics.SurfaceTexture

class SurfaceTask(private val renderer: CameraRenderer, private val surfaceTexture: SurfaceTexture) : Runnable {
    override fun run() {
        renderer.cameraTexture = surfaceTexture
    }
}

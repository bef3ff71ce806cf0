package com.mc.cpyr.module_photo.camera

import androidx.lifecycle.LifecycleOwner

/** The camera as the camera page drives it. */
interface CameraController {
    /** The sensor's rotation against the screen, in degrees. */
    val orientation: Int
    fun attachLifecycle(owner: LifecycleOwner)
    fun openCamera()
    fun pausePreview()
    fun setPreviewEnabled(enabled: Boolean)
    fun setPreviewListener(listener: CameraFrameListener?)
    fun setPhotoListener(listener: PhotoSaveListener?)
    fun getPreviewWidth(): Int
    fun getPreviewHeight(): Int
    /** 1 while the flash is on, else 0. */
    fun getFlashState(): Int
    /** Turns the flash on or off and returns the new state (see [getFlashState]). */
    fun toggleFlash(): Int
    fun switchLens()
    fun takePicture()
    fun getDebugState(): String
}

package com.mc.cpyr.module_photo.camera

import android.graphics.Bitmap
import android.graphics.SurfaceTexture

/** Told when the camera has a new preview frame in its texture. */
interface CameraFrameListener {
    fun onFrameAvailable(surfaceTexture: SurfaceTexture)
}

/** Told when the camera has nothing left to do. */
interface CameraIdleListener {
    fun onIdle()
}

/** Receives a captured picture to save. */
interface PhotoSaveListener {
    fun savePhoto(bitmap: Bitmap)
}

/** Receives the texture the camera draws its preview into, for the renderer to take up. */
interface SurfaceFrameListener {
    fun addPreviewSurface(surfaceTexture: SurfaceTexture)
}

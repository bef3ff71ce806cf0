/*
 * Stand-in for the camera device, which cannot be had here. It opens nothing: it
 * keeps the lens, flash and preview state the page asks for and reports a fixed 640x480 preview
 * turned 90 degrees, as a back camera of a phone held upright does. Pictures come from the
 * renderer stand-in (render/CameraRenderer).
 */
package com.mc.cpyr.module_photo.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

class CameraControllerImpl(private val fragment: Fragment, private val executor: Executor) : CameraController {

    private var opened = false
    private var previewEnabled = false
    private var frontLens = false
    private var flash = 0
    private var previewListener: CameraFrameListener? = null
    private var photoListener: PhotoSaveListener? = null

    override val orientation: Int get() = if (frontLens) 270 else 90

    override fun attachLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) opened = false
        })
    }

    override fun openCamera() {
        opened = true
    }

    override fun pausePreview() {
        previewEnabled = false
    }

    override fun setPreviewEnabled(enabled: Boolean) {
        previewEnabled = enabled
    }

    override fun setPreviewListener(listener: CameraFrameListener?) {
        previewListener = listener
    }

    override fun setPhotoListener(listener: PhotoSaveListener?) {
        photoListener = listener
    }

    override fun getPreviewWidth() = 640

    override fun getPreviewHeight() = 480

    override fun getFlashState() = flash

    override fun toggleFlash(): Int {
        flash = 1 - flash
        return flash
    }

    override fun switchLens() {
        frontLens = !frontLens
    }

    /** The still is taken by the renderer from its next frame. */
    override fun takePicture() {}

    override fun getDebugState() =
        "opened=$opened preview=$previewEnabled lens=${if (frontLens) "front" else "back"} flash=$flash"
}

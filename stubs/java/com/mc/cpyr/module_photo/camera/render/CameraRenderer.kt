/*
 * Stand-in for the camera's GL renderer, which cannot run here. It runs the
 * renderer's message loop on its own thread (1 = display surface ready, 3 = surface gone, 4 = a
 * frame is due), runs the queued surface tasks, and, when a capture is requested, hands a
 * placeholder picture of the preview size (one solid colour) to CameraParam's callback on the
 * main thread. It draws nothing on screen.
 */
package com.mc.cpyr.module_photo.camera.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.mc.cpyr.module_photo.camera.CameraParam
import java.lang.ref.WeakReference

class CameraRenderer(val context: Context) {

    interface PreviewSizeListener {
        fun onPreviewSizeChanged(width: Int, height: Int)
    }

    class CaptureState {
        var captureRequested = false
    }

    /** Preview and surface sizes, and the centre-crop scale that fits one into the other. */
    class RenderParams {
        var previewWidth = 0
        var previewHeight = 0
        var surfaceWidth = 0
        var surfaceHeight = 0
        var scale = 1f
        var appliedScale = 1f

        fun calculateTransform() {
            if (previewWidth == 0 || previewHeight == 0) return
            scale = maxOf(surfaceWidth.toFloat() / previewWidth, surfaceHeight.toFloat() / previewHeight)
        }

        fun applyTransform() {
            appliedScale = scale
        }
    }

    inner class RenderHandler(looper: Looper) : Handler(looper) {
        val pendingTasks = ArrayList<Runnable>()

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> surfaceTextureRef = WeakReference(msg.obj as SurfaceTexture)
                3 -> surfaceTextureRef?.clear()
                4 -> drawFrame()
            }
        }

        private fun drawFrame() {
            val tasks = synchronized(this) { ArrayList(pendingTasks).also { pendingTasks.clear() } }
            tasks.forEach { it.run() }
            val capture = synchronized(lock) {
                captureState.captureRequested.also { captureState.captureRequested = false }
            }
            if (capture) {
                val width = renderParams.previewWidth.takeIf { it > 0 } ?: 480
                val height = renderParams.previewHeight.takeIf { it > 0 } ?: 640
                val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                picture.eraseColor(Color.rgb(0x8A, 0x9B, 0xB0))
                mainHandler.post { CameraParam.getInstance().callback?.savePhoto(picture) }
            }
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    val lock = Any()
    val captureState = CaptureState()
    val renderParams = RenderParams()
    var previewListener: PreviewSizeListener? = null
    var surfaceTextureRef: WeakReference<SurfaceTexture>? = null
    /** The camera's own texture, taken up by a [SurfaceTask]. */
    var cameraTexture: SurfaceTexture? = null
    var started = false
    var renderLooper: Looper? = null
    lateinit var handler: RenderHandler

    fun start() {
        val thread = HandlerThread("camera-render").apply { start() }
        renderLooper = thread.looper
        handler = RenderHandler(thread.looper)
    }

    fun setSurfaceSize(width: Int, height: Int) {
        renderParams.surfaceWidth = width
        renderParams.surfaceHeight = height
        renderParams.calculateTransform()
        renderParams.applyTransform()
    }
}

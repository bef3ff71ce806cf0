/*
 * Plain stand-in for the clips' alpha-video renderer (GL drawing of a video texture, which cannot
 * run here): when the GL surface is created it hands out one Surface for its player; it keeps what
 * it is told and draws nothing.
 */
package stubs.clips

import android.graphics.SurfaceTexture
import android.view.Surface
import com.cc.bb.module_clips.alpha_player.model.ScaleType
import lib.media.video.gl.compose.render.ComposeRenderer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class PlainComposeRenderer(override val tag: Int) : ComposeRenderer {
    private var callback: ComposeRenderer.SurfaceCallback? = null
    var enabled = true
    var rendering = false
    var lastScaleType: ScaleType? = null
    /** View width and height, video width and height, as last laid out. */
    var layout: List<Number> = emptyList()

    override fun setSurfaceCallback(callback: ComposeRenderer.SurfaceCallback) {
        this.callback = callback
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        callback?.onSurfaceAvailable(Surface(SurfaceTexture(0)))
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {}

    override fun onDrawFrame(gl: GL10?) {}

    override fun startRender(progress: Int) {
        rendering = true
    }

    override fun stopRender(progress: Int) {
        rendering = false
    }

    override fun updateLayout(step: Int, viewWidth: Int, viewHeight: Int, videoWidth: Float, videoHeight: Float, index: Int) {
        layout = listOf(viewWidth, viewHeight, videoWidth, videoHeight)
    }

    override fun setRenderEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun setScaleType(scaleType: ScaleType) {
        lastScaleType = scaleType
    }
}

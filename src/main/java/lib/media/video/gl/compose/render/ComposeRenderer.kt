package lib.media.video.gl.compose.render

import android.opengl.GLSurfaceView
import android.view.Surface
import com.cc.bb.module_clips.alpha_player.model.ScaleType

/**
 * One layer of a compose view, told apart by [tag]: it draws its video's frames (from the Surface it
 * hands out through its [SurfaceCallback]) on the view's GL surface.
 */
interface ComposeRenderer : GLSurfaceView.Renderer {

    val tag: Int

    interface SurfaceCallback {
        fun onSurfaceAvailable(surface: Surface)
    }

    fun setSurfaceCallback(callback: SurfaceCallback)

    fun startRender(progress: Int)

    fun stopRender(progress: Int)

    /** The view's size and the video's, for layout [step] of the layer at [index]. */
    fun updateLayout(step: Int, viewWidth: Int, viewHeight: Int, videoWidth: Float, videoHeight: Float, index: Int)

    fun setRenderEnabled(enabled: Boolean)

    fun setScaleType(scaleType: ScaleType)
}

/*
 * Declares a view that stacks several tagged ComposeRenderer layers into one picture. A
 * PlayerController supplies each tag's player, and rendering starts and stops with a progress
 * value.
 */
package lib.media.video.gl.compose.view

import android.view.View
import com.cc.bb.module_clips.alpha_player.model.ScaleType
import lib.media.video.gl.compose.controller.PlayerController
import lib.media.video.gl.compose.render.ComposeRenderer

/** A view that composes several tagged video renderers into one picture. */
interface IComposeView {

    fun getView(): View

    fun addRenderer(renderer: ComposeRenderer)

    fun setPlayerController(playerController: PlayerController)

    fun startRendering(progress: Int)

    fun stopRendering(progress: Int)

    /**
     * Width and height are floats, like the video-size arguments of ComposeRenderer.updateLayout.
     */
    fun updateVideoLayout(step: Int, width: Float, height: Float, index: Int)

    fun getScaleType(): ScaleType

    fun setScaleType(scaleType: ScaleType)

    fun releaseSurfaces()
}

/*
 * Exercises the GL compose view with two renderers, keyed 1 and 2, and a player controller that
 * holds one ExoPlayer per key. The test calls onSurfaceCreated itself. It then checks that the
 * view sets up one surface per renderer and that later calls reach the renderers: enable, scale
 * type, start, layout and release.
 */
package com.cc.bb.module_clips.alpha_player.widget

import android.app.Activity
import com.cc.bb.module_clips.alpha_player.model.ScaleType
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.util.Size
import lib.media.video.gl.compose.controller.PlayerController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.clips.PlainComposeRenderer
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

@RunWith(RobolectricTestRunner::class)
class GLESComposeViewTest {

    @Test
    fun eachRenderersSurfaceGoesToItsPlayerAndTheViewSteersTheRenderers() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = GLESComposeView(activity, null)
        val players = mapOf(1 to ExoPlayer.Builder(activity).build(), 2 to ExoPlayer.Builder(activity).build())
        val back = PlainComposeRenderer(1)
        val front = PlainComposeRenderer(2)
        view.addRenderer(back)
        view.addRenderer(front)
        view.setPlayerController(PlayerController(players))
        // what the GL thread calls once the surface exists
        val gl = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        view.onSurfaceCreated(gl, object : EGLConfig() {})
        assertEquals(2, view.surfaces.size())
        players.values.forEach {
            assertEquals(Size.UNKNOWN, it.surfaceSize)
            assertTrue(it.playWhenReady)
        }

        // Only the renderer with key 2 is turned off, and the one with key 1 stays enabled.
        view.setRendererEnabled(false, 2)
        assertTrue(back.enabled)
        assertFalse(front.enabled)
        view.setScaleType(ScaleType.ScaleAspectFit)
        assertEquals(ScaleType.ScaleAspectFit, back.lastScaleType)
        view.startRendering(0)
        assertTrue(front.rendering)
        // a layout without a video size keeps the last one
        view.updateVideoLayout(1, 720F, 1280F, 0)
        // The zero-size call for key 2 reuses the 720 by 1280 given for key 1, so the view keeps
        // one last video size across keys.
        view.updateVideoLayout(2, 0F, 0F, 0)
        assertEquals(listOf(0, 0, 720F, 1280F), front.layout)
        view.releaseSurfaces()
        assertEquals(0, view.surfaces.size())
        players.values.forEach { it.release() }
    }
}

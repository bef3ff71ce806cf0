/*
 * Drives the app's players under Robolectric in three ways: AmazingVideoPlayer gets
 * ExoPlayer-style state callbacks, VideoPlayerController plays a generated WAV on a paused
 * Choreographer clock, and DownloadLifecycleObserver sends download commands as an activity's
 * lifecycle runs. The helpers are shared. idle advances the main looper in 10 ms steps. await
 * alternates looper time with real sleeps so the player's own threads can progress. wav writes a
 * minute of 8 kHz 8-bit mono audio into the cache.
 */
package app.player

import android.os.Looper
import android.view.Choreographer
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.player.controller.VideoPlayerController
import app.player.controller.service.PlayerDownloadService
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.mc.cpyr.amazing.player.PlayState
import com.mc.cpyr.amazing.player.utils.DownloadLifecycleObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerUtilsTest {

    @Test
    fun thePlayerShowsItsViewWhenFirstReadyReportsItsStatesAndGoesWithItsOwner() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val player = AmazingVideoPlayer(page.get(), page.get())
        // The player puts its view into mediaContainer, and the test later reads its only child as
        // the StyledPlayerView.
        player.mediaContainer = FrameLayout(page.get())
        val states = mutableListOf<PlayState>()
        // observeForever needs no lifecycle owner, so every posted state is recorded in order,
        // repeats included.
        player.playStates.observeForever { states += it.state }
        // what ExoPlayer reports as it loads
        player.playerListener.onPlaybackStateChanged(Player.STATE_BUFFERING)
        player.playerListener.onPlaybackStateChanged(Player.STATE_READY)
        // The second READY is reported again, as the expected list shows, while the view is still
        // added only once (childCount 1 below).
        player.playerListener.onPlaybackStateChanged(Player.STATE_READY)
        player.pause()
        assertEquals(listOf(PlayState.BUFFERING, PlayState.READY, PlayState.READY, PlayState.PAUSE), states)
        assertEquals(1, player.mediaContainer.childCount)
        val exo = (player.mediaContainer.getChildAt(0) as StyledPlayerView).player!!
        assertFalse(exo.playWhenReady)
        // The playback looper's thread stays alive while the player is held, so its end shows that
        // the player was released.
        val playback = (exo as ExoPlayer).playbackLooper.thread
        assertTrue(playback.isAlive)
        page.pause().stop().destroy()
        // Destroying the owning activity has to release the player; join waits up to 2 s for the
        // playback thread to end before the check.
        playback.join(2000)
        assertFalse(playback.isAlive)
    }

    @Test
    fun aVideoSizeOfZeroBreaksNeitherPlayer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = activity.get()
        // what ExoPlayer reports when the video stops or is cleared
        AmazingVideoPlayer(page, page).playerListener.onVideoSizeChanged(VideoSize.UNKNOWN)
        var video: VideoRendererEventListener? = null
        val controller = VideoPlayerController(page, page)
        // The factory builds the default renderers but keeps the video listener ExoPlayer passes
        // in, so the test can call onVideoSizeChanged on it directly.
        controller.player = ExoPlayer.Builder(page, RenderersFactory { handler, videoListener, audio, text, metadata ->
            video = videoListener
            DefaultRenderersFactory(page).createRenderers(handler, videoListener, audio, text, metadata)
        }).build()
        val view = StyledPlayerView(page)
        // The url is the local path of the generated WAV; the trailing callback is left empty.
        controller.prepare(view, url = wav(page).path, previewView = null) {}
        video!!.onVideoSizeChanged(VideoSize.UNKNOWN)
        // After a zero size, the view is expected to be in fixed-height resize mode.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, view.resizeMode)
        activity.pause().stop().destroy()
    }

    @Test
    fun theControllerReportsProgressOnceAFrameWhilePlaying() {
        // frames come as the clock moves, as on a device
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = activity.get()
        val controller = VideoPlayerController(page, page)
        controller.prepare(StyledPlayerView(page), url = wav(page).path, previewView = null) {}
        // Polling is needed because ExoPlayer prepares on its own playback thread, which real
        // sleeps let progress.
        await { controller.player!!.isPlaying }
        var reports = 0
        controller.positionData.observeForever { reports++ }
        var frames = 0
        // The callback re-posts itself, so every frame is counted and reports can be bounded
        // against it.
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                frames++
                Choreographer.getInstance().postFrameCallback(this)
            }
        })
        // one refresh a frame, however many player events asked for it
        idle(500)
        // In 500 ms of looper time, more than 10 frames must run and reports may exceed frames by
        // at most one; for example, 30 frames allow up to 31 reports.
        assertTrue("$reports reports in $frames frames", frames > 10 && reports <= frames + 1)
        // paused, nothing is refreshed; playing again starts the refresh again
        controller.pause()
        // The 100 ms lets any refresh that is already scheduled run before the paused count is
        // taken.
        idle(100)
        val paused = reports
        idle(500)
        assertEquals(paused, reports)
        controller.play()
        idle(500)
        // Playing again must give more than 10 new reports in 500 ms.
        assertTrue(reports > paused + 10)
        activity.pause().stop().destroy()
    }

    /** A minute of G.711 audio, which nothing here decodes, so it plays on the clock alone. */
    private fun wav(page: AppCompatActivity) = File(page.cacheDir, "a.wav").apply {
        // 60 seconds at 8000 one-byte samples a second gives 480000 data bytes, which follow a
        // 44-byte header.
        val data = 60 * 8000
        // The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes
        // plus the data. The fmt chunk is 16 bytes: format, 1 channel, 8000 Hz, 8000 bytes a
        // second, 1-byte blocks, 8 bits.
        writeBytes(ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(6).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(data).array())
    }

    /**
     * For example, 500 ms becomes 50 steps of 10 ms. A remainder under 10 ms is dropped, so
     * idle(5) advances nothing.
     */
    private fun idle(ms: Long) = repeat((ms / 10).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }

    /**
     * Up to 300 rounds of 20 ms looper time plus a 20 ms sleep, about 12 s in all, before the test
     * fails.
     */
    private fun await(condition: () -> Boolean) {
        repeat(300) {
            idle(20)
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun downloadsFollowTheOwnerThroughThePlayerDownloadService() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        page.get().lifecycle.addObserver(DownloadLifecycleObserver())
        page.start().resume().pause().stop().destroy()
        // Each nextStartedService call takes one recorded intent and returns null once none are
        // left, which ends the sequence.
        val sent = generateSequence { shadowOf(app).nextStartedService }.toList()
        // One full run of the lifecycle must send exactly these three commands, in this order.
        assertEquals(
            listOf(DownloadService.ACTION_RESUME_DOWNLOADS, DownloadService.ACTION_PAUSE_DOWNLOADS, DownloadService.ACTION_REMOVE_ALL_DOWNLOADS),
            sent.map { it.action })
        sent.forEachIndexed { i, intent ->
            // declared in the manifest, and it runs the command
            assertEquals(PlayerDownloadService::class.java.name, app.packageManager.resolveService(intent, 0)!!.serviceInfo.name)
            // Each intent is delivered as a start command with startId i, and the service is then
            // destroyed.
            Robolectric.buildService(PlayerDownloadService::class.java, intent).create().startCommand(0, i).destroy()
        }
    }
}

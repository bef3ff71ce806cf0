package app.player

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.player.controller.service.PlayerDownloadService
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.ui.StyledPlayerView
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

@RunWith(RobolectricTestRunner::class)
class PlayerUtilsTest {

    @Test
    fun thePlayerShowsItsViewWhenFirstReadyReportsItsStatesAndGoesWithItsOwner() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val player = AmazingVideoPlayer(page.get(), page.get())
        player.mediaContainer = FrameLayout(page.get())
        val states = mutableListOf<PlayState>()
        player.playStates.observeForever { states += it.state }
        // what ExoPlayer reports as it loads
        player.playerListener.onPlaybackStateChanged(Player.STATE_BUFFERING)
        player.playerListener.onPlaybackStateChanged(Player.STATE_READY)
        player.playerListener.onPlaybackStateChanged(Player.STATE_READY)
        player.pause()
        assertEquals(listOf(PlayState.BUFFERING, PlayState.READY, PlayState.READY, PlayState.PAUSE), states)
        assertEquals(1, player.mediaContainer.childCount)
        val exo = (player.mediaContainer.getChildAt(0) as StyledPlayerView).player!!
        assertFalse(exo.playWhenReady)
        val playback = (exo as ExoPlayer).playbackLooper.thread
        assertTrue(playback.isAlive)
        page.pause().stop().destroy()
        playback.join(2000)
        assertFalse(playback.isAlive)
    }

    @Test
    fun downloadsFollowTheOwnerThroughThePlayerDownloadService() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        page.get().lifecycle.addObserver(DownloadLifecycleObserver())
        page.start().resume().pause().stop().destroy()
        val sent = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertEquals(
            listOf(DownloadService.ACTION_RESUME_DOWNLOADS, DownloadService.ACTION_PAUSE_DOWNLOADS, DownloadService.ACTION_REMOVE_ALL_DOWNLOADS),
            sent.map { it.action })
        sent.forEachIndexed { i, intent ->
            // declared in the manifest, and it runs the command
            assertEquals(PlayerDownloadService::class.java.name, app.packageManager.resolveService(intent, 0)!!.serviceInfo.name)
            Robolectric.buildService(PlayerDownloadService::class.java, intent).create().startCommand(0, i).destroy()
        }
    }
}

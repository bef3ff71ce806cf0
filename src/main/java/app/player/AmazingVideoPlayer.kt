/*
 * Wraps an ExoPlayer in a StyledPlayerView with its built-in controls turned off, and turns player
 * callbacks into PlayState events on a LiveData. The constructor builds the player and view,
 * connects them, registers the listener and ties the player's release to the owner's lifecycle.
 * The view is only added to mediaContainer once playback first becomes ready. The caller must set
 * mediaContainer before that happens.
 */
package app.player

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import app.base.log.VLog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.mc.cpyr.amazing.player.PlayState
import app.player.controller.PlayStatus as PlayStateEvent

class AmazingVideoPlayer constructor(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) {
    private val logger = VLog.scoped("player")
    /**
     * Set after the view is attached, so later READY states do not add it to the container a
     * second time.
     */
    private var mediaAdded = false
    private lateinit var videoPlayer: ExoPlayer
    private lateinit var videoView: StyledPlayerView
    lateinit var mediaContainer: FrameLayout
    /**
     * setValue requires the main thread, so the listener callbacks and pause must run on it.
     */
    val playStates = MutableLiveData<PlayStateEvent>()
    val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            logger.debug("onPlaybackStateChanged $playbackState")
            when (playbackState) {
                Player.STATE_READY -> {
                    // The video view is added to the container the first time playback is ready
                    if (!mediaAdded) {
                        VLog.scoped("magic:cam").info("addVideoView")
                        mediaContainer.addView(videoView)
                        mediaAdded = true
                    }
                    playStates.setValue(PlayStateEvent(PlayState.READY))
                }
                Player.STATE_BUFFERING -> {
                    playStates.setValue(PlayStateEvent(PlayState.BUFFERING))
                }
                Player.STATE_ENDED -> {
                    playStates.setValue(PlayStateEvent(PlayState.COMPLETE))
                }
                // Any idle state is reported as ERROR, whatever made the player go idle.
                Player.STATE_IDLE -> {
                    playStates.setValue(PlayStateEvent(PlayState.ERROR))
                }
            }
        }
        override fun onPlayWhenReadyChanged(
            playWhenReady: Boolean,
            reason: Int
        ) {
            logger.debug("onPlayWhenReadyChanged $playWhenReady")
        }
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            val width = videoSize.width
            val height = videoSize.height
            // The ratio is only logged. A zero height gives Infinity or NaN here, since this is
            // float division.
            val ratio = width.toFloat() / height
            logger.debug("onVideoSizeChanged width: $width   height:$height" + "  ratio:$ratio")
            logger.debug("onVideoSizeChanged uiwidth: ${context.resources.displayMetrics.widthPixels}   uiheight: ${context.resources.displayMetrics.heightPixels}")
            // For example, 1920x1080 gives fixed width. 1080x1920 gives fixed height, and so does
            // a square video, because equal sides fail this test.
            if (width>height){
                videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            }else{
                videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            }
        }
    }
    init {
        videoView = StyledPlayerView(context)
        videoPlayer = ExoPlayer.Builder(context).build()
        videoView.useController = false
        videoView.player = videoPlayer
        videoPlayer.addListener(playerListener)
        lifecycleOwner.lifecycle.addObserver(bindLifecycle())
    }

    fun pause(){
        videoPlayer.pause()
        // PAUSE is published right away, without waiting for any player callback.
        playStates.setValue(PlayStateEvent(PlayState.PAUSE))
    }

    /**
     * Releases the player on ON_DESTROY. Any later call on videoPlayer then acts on a released
     * player.
     */
    private fun bindLifecycle(): LifecycleObserver =
        LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) videoPlayer.release() }

}

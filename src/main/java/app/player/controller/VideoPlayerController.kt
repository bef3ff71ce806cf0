/*
 * Drives one ExoPlayer that loads media through a cache, renders into a StyledPlayerView and
 * reports its state to LiveData. prepare builds the player on first use, sets the media item and
 * its cache key, attaches the listener and a lifecycle observer, and passes the status LiveData to
 * the caller. Listener callbacks feed reportProgress. reportProgress publishes PLAYING and starts
 * a per-frame loop that writes position and duration until playback stops. The view is held
 * weakly, and each new video size sets its resize mode.
 */
package app.player.controller

import android.content.Context
import android.view.Choreographer
import androidx.core.net.toUri
import app.base.log.VLog as Logs
import app.player.file.toCacheKey
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.mc.cpyr.amazing.module_preview.viewmodel.PreviewFusionScanViewModel
import com.mc.cpyr.amazing.player.PlayerLifecycleObserver
import com.mc.cpyr.amazing.player.PlayState
import java.io.File
import java.lang.ref.WeakReference
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class VideoPlayerController(context: Context, lifecycleOwner: LifecycleOwner) {

	/**
	 * 准备播放，传入 Player view
	 */
	fun prepare(
		newPlayerView: StyledPlayerView,
		isLoop: Boolean = false,
		url: String,
		previewView: StyledPlayerView?,
		block: (MutableLiveData<PlayStatus>) -> Unit
	) {
		// The player is built once and reused, so later prepare calls only replace the media item,
		// the repeat mode and the target view.
		if (player == null) {
			player = ExoPlayer.Builder(context)
				.setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
				.build()
		}
		// A local path that exists gets its cache key from toCacheKey. An http URL or a missing
		// path uses the URL string itself as the key.
		val actualCachePath = if (!url.startsWith("http") && File(url).exists()) {
			File(url).toCacheKey()
		} else url
		val mediaItem = MediaItem.Builder()
			.setUri(url.toUri())
			.setCustomCacheKey(actualCachePath)
			.build()
		logger.log("prepare : mediaItem.customCacheKey : $actualCachePath")
		// Held weakly so the controller does not keep the view alive. The size callbacks below
		// skip their work once the view has been collected.
		this.playerView = WeakReference(newPlayerView)
		player?.apply {
			setMediaItem(mediaItem)
			setAudioAttributes(AudioAttributes.DEFAULT, true)
			playWhenReady = true
			repeatMode = if (isLoop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
			addListener(playerListener)
			// 切换视频渲染的 Target
			StyledPlayerView.switchTargetView(this, null, newPlayerView)
			lifecycleOwner.lifecycle.addObserver(PlayerLifecycleObserver(this@VideoPlayerController))
			// The caller receives the LiveData before READY is set, so an observer attached inside
			// block sees READY. setValue must run on the main thread.
			block.invoke(stateData)
			stateData.setValue(PlayStatus(PlayState.READY))
			// prepare runs last, after the listener is attached, so the buffering and ready
			// transitions during loading reach stateData.
			prepare()
		}
	}

	/**
	 * 跳转到某个 position 播放
	 */
	fun seekTo(positionMs: Long, isPlay: Boolean = player?.isPlaying == true) {
		if (isPlay) play() else pause()
		player?.seekTo(positionMs)
	}

	/**
	 * 同步播放进度
	 */
	private fun reportProgress() {
		// Returns early while buffering, idle, ended or paused, so no frame loop starts in those
		// states.
		if (player?.playbackState != Player.STATE_READY) return
		if (player?.playWhenReady != true) return

		stateData.setValue(PlayStatus(PlayState.PLAYING))
		// One callback, posted again on every frame while the player plays, so position and
		// duration are refreshed once per display frame; the next report starts it again.
		Choreographer.getInstance().removeFrameCallback(progressCallback)
		Choreographer.getInstance().postFrameCallback(progressCallback)
		logger.log("player progress ${player?.currentPosition} / ${player?.duration}")
	}

	private val context = context
	private var lifecycleOwner = lifecycleOwner

	/**
	 * The logger is created on first use.
	 */
	private val loggerLazy = lazy {
		Logs.forTag("PreviewFusionGuideDialogFragment")
	}
	private val logger get() = loggerLazy.value

	var player: ExoPlayer? = null
	var playerView: WeakReference<StyledPlayerView>? = null
		private set
	/**
	 * Private, so callers reach it only through the block passed to prepare.
	 */
	private val stateData = MutableLiveData<PlayStatus>()

	val positionData = MutableLiveData<Long>()
	val durationData = MutableLiveData<Long>()

	/**
	 * Reposts itself only while the player is playing, so the loop ends on pause or end until
	 * reportProgress starts it again. A null player reports 0 for both values.
	 */
	private val progressCallback = object : Choreographer.FrameCallback {
		override fun doFrame(frameTimeNanos: Long) {
			positionData.setValue(player?.currentPosition ?: 0L)
			durationData.setValue(player?.duration ?: 0L)
			if (player?.isPlaying == true) Choreographer.getInstance().postFrameCallback(this)
		}
	}

	fun play() {
		logger.log("start play")
		player?.play()
	}

	fun pause() {
		// PAUSE is published only when playback was actually running, so calling pause twice
		// publishes it once.
		val isPlaying = player?.isPlaying
		if (isPlaying == true) {
			logger.log("pause play")
			player?.pause()
			stateData.setValue(PlayStatus(PlayState.PAUSE))
		}
	}

	private val playerListener = object : Player.Listener {

		// Starts as null so the first state is always handled. After that, a repeated report of
		// the same state is ignored.
		private var lastPlaybackState: Int? = null

		override fun onPlaybackStateChanged(playbackState: Int) {
			super.onPlaybackStateChanged(playbackState)
			if (lastPlaybackState == null || lastPlaybackState != playbackState) {
				logger.log("onPlaybackStateChanged $playbackState")
				when (playbackState) {
					Player.STATE_IDLE -> stateData.setValue(PlayStatus(PlayState.ERROR))
					Player.STATE_BUFFERING -> stateData.setValue(PlayStatus(PlayState.BUFFERING))
					Player.STATE_ENDED -> stateData.setValue(PlayStatus(PlayState.COMPLETE))
					Player.STATE_READY -> reportProgress()
				}
				lastPlaybackState = playbackState
			}
		}

		override fun onIsPlayingChanged(isPlaying: Boolean) {
			super.onIsPlayingChanged(isPlaying)
			logger.log("onIsPlayingChanged $isPlaying")
			reportProgress()
		}

		// On a loop repeat, TRANSITION and then PLAYING are published back to back. For any other
		// reason, TRANSITION stays as the latest value.
		override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
			super.onMediaItemTransition(mediaItem, reason)
			logger.log("onMediaItemTransition $reason")
			stateData.setValue(PlayStatus(PlayState.TRANSITION))
			if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
				stateData.setValue(PlayStatus(PlayState.PLAYING))
			}
		}

		// Nothing is published here. The status reaches observers only through the STATE_IDLE
		// branch above.
		override fun onPlayerError(error: PlaybackException) {
			super.onPlayerError(error)
			logger.log("onPlayerError ${error.localizedMessage}")
			error.printStackTrace()
		}

		// This is one of three callbacks that call reportProgress. Its remove-then-post step keeps
		// at most one frame callback pending.
		override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
			super.onPlayWhenReadyChanged(playWhenReady, reason)
			logger.log("onPlayWhenReadyChanged $playWhenReady, reason = $reason")
			reportProgress()
		}

		override fun onRenderedFirstFrame() {
			super.onRenderedFirstFrame()
			val uiSize = playerView?.get()
			if (uiSize != null) {
				logger.log("onRenderedFirstFrame, uiSize:[${uiSize.width} - ${uiSize.height}]")
			}
		}

		override fun onSurfaceSizeChanged(width: Int, height: Int) {
			super.onSurfaceSizeChanged(width, height)
			val uiSize = playerView?.get()
			if (uiSize != null) {
				logger.log(
					"onSurfaceSizeChanged, uiSize:[${uiSize.width} - ${uiSize.height}]" +
						" ---- surfaceSize:[$width - $height]"
				)
			}
		}

		// A 1920x1080 video has width greater than height, so it gets FIXED_WIDTH. A 1080x1920 or
		// square video gets FIXED_HEIGHT.
		override fun onVideoSizeChanged(videoSize: VideoSize) {
			super.onVideoSizeChanged(videoSize)
			val uiSize = playerView?.get()
			if (uiSize != null) {
				val width = videoSize.width
				val height = videoSize.height
				logger.log("onVideoSizeChanged width: $width   height:$height  ratio:${width.toFloat() / height}")
				logger.log("onVideoSizeChanged uiSize:[${uiSize.width} - ${uiSize.height}]")
				if (width > height) {
					uiSize.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
				} else {
					uiSize.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT)
				}
			}
		}
	}

	// -------------------- 缓存代码

	private val dataSourceFactory: DataSource.Factory = CacheDataSource.Factory()
		.setCache(PreviewFusionScanViewModel.getCache(context))
		.setUpstreamDataSourceFactory(DefaultDataSourceFactory(context.applicationContext))

}

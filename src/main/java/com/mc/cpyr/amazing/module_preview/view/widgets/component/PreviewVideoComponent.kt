/*
 * Provides a video player overlay that plugs into the player's controller, showing a thumbnail,
 * play button, loading view, seekbar and time labels. Playback state callbacks switch which of
 * these views are visible, and the PLAYING state starts a per-frame loop that copies duration and
 * position from the attached ControlWrapper into the labels and seekbar. Dragging the seekbar sets
 * a shared isDragging flag that ends that loop, swaps titles and buttons for time labels, and
 * seeks on release before restarting the loop. Taps that move less than the touch slop are turned
 * into clicks, and the collect and progress buttons forward to an optional ClickListener.
 */
package com.mc.cpyr.amazing.module_preview.view.widgets.component

import android.content.Context
import android.util.AttributeSet
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.SeekBar
import app.base.log.VLog.Logger
import app.ui.helper.setInvisible
import app.ui.helper.setOnceClickListener
import com.mc.cpyr.amazing.module_preview.R
import app.preview.databinding.PreviewVideoBindingBase as PreviewVideoComponentBinding
import app.preview.factory.VideoComponentViewFactory
import app.preview.factory.VideoPlayClickListener
import app.player.controller.TimeFormatter
import app.common.core.util.stat.Analytics
import java.lang.ref.WeakReference
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

class PreviewVideoComponent(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), IControlComponent, SeekBar.OnSeekBarChangeListener {

    /**
     * Created lazily on first access, which already happens in init, so the views exist before any
     * callback runs.
     */
    val binding: PreviewVideoComponentBinding by lazy(LazyThreadSafetyMode.NONE) {
        VideoComponentViewFactory(this).invoke()
    }
    /**
     * Set when a drag starts and cleared when it stops, so the frame loop does not overwrite the
     * seekbar under the user's finger.
     */
    private var isDragging = false
    /**
     * Stays null until attach; every read uses a safe call, so progress falls back to 0 and
     * seeking does nothing until then.
     */
    var controlWrapper: ControlWrapper? = null
    /**
     * Touch-down coordinates, compared with the touch-up point in onTouchEvent to tell a tap from
     * a swipe.
     */
    private var downX = 0
    private var downY = 0

    private val logger: Logger by lazy(LazyThreadSafetyMode.NONE) { Logger() }

    /**
     * Distance in pixels below which movement still counts as a tap; read from ViewConfiguration
     * in init.
     */
    private var touchSlop = 0

    init {
        setOnClickListener(VideoPlayClickListener(this))
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop

        binding.getBtn.setOnceClickListener {
            clickListener?.onProgressBtnClick()
        }

        binding.collectLayout.setOnceClickListener {
            clickListener?.onCollectClick()
        }
        binding.seekbar.setListenerAdapterRef(WeakReference(this))
    }

    interface ClickListener {
        fun onProgressBtnClick()
        fun onCollectClick()
    }

    var clickListener: ClickListener? = null

    /**
     * Must run before updateProgress can show real values or onStopTrackingTouch can seek.
     */
    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    /**
     * Posts one frame callback that refreshes the labels and seekbar, then reposts itself only
     * while playing and not dragging. The loop therefore ends on pause or at drag start, and is
     * restarted by STATE_PLAYING and onStopTrackingTouch.
     */
    fun updateProgress() {
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                val duration: Int = controlWrapper?.duration?.toInt() ?: 0
                val position: Int = controlWrapper?.currentPosition?.toInt() ?: 0

                binding.progressTimeTotal.text = "/${TimeFormatter.formatTime(duration)}"
                binding.progressTime.text = TimeFormatter.formatTime(position)

                // Max is set before progress because the seekbar clamps progress to its max: with
                // the old default max of 100, a position of 5000 would show as 100.
                binding.seekbar.max = duration
                binding.seekbar.progress = position

                if (controlWrapper?.isPlaying == true && !isDragging) {
                    updateProgress()
                }
            }
        })
    }

    /**
     * Each case logs the name of its state.
     */
    override fun onPlayStateChanged(playState: Int) {
        // PREPARING and BUFFERING show the loading view and hide the play button and seekbar,
        // PREPARED and BUFFERED reverse that, and only PLAYING starts the progress loop.
        when (playState) {
            VideoView.STATE_IDLE -> {
                logger.log("STATE_IDLE ${hashCode()}")
                binding.thumb.visibility = View.VISIBLE
            }
            VideoView.STATE_PLAYING -> {
                Analytics.track("Z_photo_preview_page_progress_show")
                logger.log("STATE_PLAYING ${hashCode()}")
                binding.thumb.visibility = View.GONE
                binding.playBtn.visibility = View.GONE
                updateProgress()
            }
            VideoView.STATE_PAUSED -> {
                Analytics.track("Z_photo_preview_page_play_show")
                logger.log("STATE_PAUSED ${hashCode()}")
                binding.thumb.visibility = View.GONE
                binding.playBtn.visibility = View.VISIBLE
            }
            VideoView.STATE_ERROR -> {
                logger.log("STATE_ERROR ${hashCode()}")
            }
            VideoView.STATE_PREPARING -> {
                logger.log("STATE_PREPARING ${hashCode()}")
                binding.playBtn.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
                binding.seekbar.setInvisible()
            }
            VideoView.STATE_PREPARED -> {
                logger.log("STATE_PREPARED ${hashCode()}")
                binding.loadingView.visibility = View.GONE
                binding.seekbar.visibility = View.VISIBLE
            }
            VideoView.STATE_BUFFERING -> {
                logger.log("STATE_BUFFERING")
                binding.playBtn.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
                binding.seekbar.setInvisible()

                Analytics.track("Z_photo_preview_page_progress_loading_show")
            }
            VideoView.STATE_BUFFERED -> {
                logger.log("STATE_BUFFERED")
                binding.loadingView.visibility = View.GONE
                binding.seekbar.visibility = View.VISIBLE
            }
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                logger.log("STATE_PLAYBACK_COMPLETED ")
            }
        }
    }

    override fun setProgress(duration: Int, position: Int) {

    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    /**
     * Only user drags update the time label, and only while it is visible, which
     * onStartTrackingTouch ensures; otherwise the frame loop writes the label.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        if (binding.progressTime.visibility == View.VISIBLE) {
            binding.progressTime.text = TimeFormatter.formatTime(progress)
        }
    }

    /**
     * Setting isDragging stops the frame loop at its next frame, because the loop only reposts
     * when this flag is false.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        Analytics.track("Z_photo_preview_page_progress_drag")

        isDragging = true
        binding.progressTime.visibility = View.VISIBLE
        binding.progressTimeTotal.visibility = View.VISIBLE
        binding.videoTitle.visibility = View.GONE
        binding.videoSubTitle.visibility = View.GONE

        binding.getBtn.setInvisible()
        binding.collectLayout.setInvisible()

        Analytics.track("Z_photo_preview_page_progress_drag_show")
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Guards the division below against a zero max, which is the case while the duration is
        // still 0.
        if (seekBar.max <= 0) return
        val duration = controlWrapper?.duration ?: 0L
        // Multiplies in Long before dividing to keep precision: duration 90000, progress 45000,
        // max 90000 gives 90000 * 45000 / 90000 = 45000.
        val newPosition = duration * seekBar.progress / seekBar.max
        controlWrapper?.seekTo(newPosition)
        isDragging = false
        binding.progressTime.visibility = View.GONE
        binding.progressTimeTotal.visibility = View.GONE

        // Titles come back only when both have text; if either is empty, both stay hidden.
        if (!(binding.videoTitle.text.isNullOrEmpty() || binding.videoSubTitle.text.isNullOrEmpty())) {
            binding.videoTitle.visibility = View.VISIBLE
            binding.videoSubTitle.visibility = View.VISIBLE
        }
        binding.getBtn.visibility = View.VISIBLE
        binding.collectLayout.visibility = View.VISIBLE

        // Restarts the frame loop, which stopped reposting while isDragging was true.
        updateProgress()
    }

    /**
     * Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view. On
     * ACTION_UP, movement under touchSlop on both axes calls performClick, which reaches the
     * VideoPlayClickListener set in init.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
                return true
            }
            MotionEvent.ACTION_UP -> {
                val upX: Int = event.x.toInt()
                val upY = event.y.toInt()
                if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
                    performClick()
                }
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Swaps both the icon and the label between their selected and normal forms, based on
     * isCollect.
     */
    fun setCollectState(isCollect: Boolean) {
        binding.ivCollect.setImageResource(
            if (isCollect) R.drawable.preview_ic_collection_sel else R.drawable.preview_ic_collection_nor
        )
        binding.tvCollect.text = if (isCollect) "已收藏" else "收藏"
    }
}

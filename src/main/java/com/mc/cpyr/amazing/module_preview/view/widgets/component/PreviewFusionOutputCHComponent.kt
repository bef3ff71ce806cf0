/*
 * Shows playback time and a seek bar for a VideoPlayerController and turns seek-bar drags into
 * seeks. startProgressUpdates runs a per-frame Choreographer loop that copies duration and
 * position into the labels and the bar, and re-posts itself only while the player is playing and
 * no drag is under way. A drag sets isTracking, which ends the loop; the release converts the bar
 * position into a time, seeks, and restarts the loop. Taps on the view itself become clicks in
 * onTouchEvent, using the system touch slop.
 */
package com.mc.cpyr.amazing.module_preview.view.widgets.component

import android.content.Context
import android.util.AttributeSet
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.SeekBar
import app.player.controller.TimeFormatter
import app.player.controller.VideoPlayerController
import app.common.base.module.preview.R
import app.common.base.module.preview.databinding.PreviewProgressChBinding
import app.ui.helper.setOnceClickListener
import app.base.log.VLog.Logger
import app.preview.factory.FusionOutputChClickHandler
import java.lang.ref.WeakReference

class PreviewFusionOutputCHComponent(context: Context, attrs: AttributeSet?) : FrameLayout(
    context,
    attrs,
    0
), SeekBar.OnSeekBarChangeListener {
    /**
     * Touch-down coordinates, kept until ACTION_UP so the distance the finger moved can be
     * measured.
     */
    private var downY: Int = 0
    private var downX: Int = 0
    private val logger: Logger by lazy { Logger() }

    var viewModel: VideoPlayerController? = null
    /**
     * The layout is inflated into this view on first access; init reads it, so it exists once
     * construction finishes.
     */
    val binding by lazy {
        PreviewProgressChBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * True between drag start and drag stop; while it is set, the frame loop does not re-post
     * itself.
     */
    private var isTracking = false
    private val touchSlop: Int

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        setOnceClickListener(binding.playBtn, FusionOutputChClickHandler(this))
        // Hands the seek bar a weak reference to this component as its change listener.
        binding.seekbar.setListenerAdapterRef(WeakReference(this))
    }


    fun updatePlayIcon(playing: Boolean) {
        if (playing) {
            binding.playBtn.setImageResource(R.drawable.preview_ic_video_finish_suspend)
        } else {
            binding.playBtn.setImageResource(R.drawable.preview_ic_video_finish_play)
        }
    }


    fun startProgressUpdates() {
        val callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                // A missing controller or value reads as 0, so the labels show zero and the bar is
                // empty.
                val duration = viewModel?.durationData?.value?.toInt() ?: 0
                val position = viewModel?.positionData?.value?.toInt() ?: 0

                binding.progressTimeTotal.text = TimeFormatter.formatTime(duration)
                binding.progressTime.text = TimeFormatter.formatTime(position)

                // The bar's scale is set to the duration, so its progress is in the same units as
                // the position.
                binding.seekbar.max = duration
                binding.seekbar.progress = position

                // Posting a fresh callback from inside doFrame repeats the update once per frame;
                // pausing or dragging ends the chain.
                if (viewModel?.player?.isPlaying == true && !isTracking) {
                    startProgressUpdates()
                }
            }
        }
        Choreographer.getInstance().postFrameCallback(callback)
    }


    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        if (binding.progressTime.visibility == View.VISIBLE) {
            binding.progressTime.text = TimeFormatter.formatTime(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        isTracking = true
        binding.progressTime.visibility = View.VISIBLE
        binding.progressTimeTotal.visibility = View.VISIBLE
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val position = seekBar.progress
        val duration = viewModel?.durationData?.value ?: 0L
        // Because max was set to the duration, this maps back to about the bar value: with
        // duration 90000, max 90000 and progress 45000 it gives 45000. Duration is a Long, so the
        // product does not overflow Int, and a zero max seeks to 0.
        val seekTo = if (seekBar.max > 0) (duration * position) / seekBar.max else 0L
        viewModel?.seekTo(seekTo)
        isTracking = false
        // Restarts the frame loop that the drag stopped.
        startProgressUpdates()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        var intercept = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
                // Returning true on down makes this view receive the rest of the gesture.
                intercept = true
            }

            MotionEvent.ACTION_UP -> {
                val upX = event.x.toInt()
                val upY = event.y.toInt()

                // For example, with a slop of 8, a release 5 px right and 3 px down still counts
                // as a click, but 9 px on either axis does not.
                val deltaX = Math.abs(upX - downX)
                val deltaY = Math.abs(upY - downY)

                // a release within the touch slop counts as a click
                if (deltaX < touchSlop && deltaY < touchSlop) {
                    performClick()
                }
                intercept = false
            }

            else -> {
                intercept = false
            }
        }
        return intercept
    }
}

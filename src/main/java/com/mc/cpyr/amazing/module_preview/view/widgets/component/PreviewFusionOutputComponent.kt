/*
 * Binds a seek bar and two time labels to a VideoPlayerController. A Choreographer frame callback
 * refreshes the labels and the bar from the controller's duration and position, and it keeps
 * re-posting itself while the player is playing and the user is not dragging. The seek-bar
 * listener methods pause that loop during a drag, seek when the drag ends, and then restart the
 * loop. Touches on the component that stay within the touch slop are reported as clicks.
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
import app.preview.databinding.PreviewProgressBinding
import app.ui.helper.setOnceClickListener
import app.base.log.VLog.Logger
import app.preview.factory.FusionOutputClickHandler
import java.lang.ref.WeakReference

class PreviewFusionOutputComponent(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs, 0
), SeekBar.OnSeekBarChangeListener {
    private val logger: Logger by lazy { Logger() }

    var viewModel: VideoPlayerController? = null
    /**
     * The layout is inflated and attached to this view on first access; init touches it during
     * construction.
     */
    val binding by lazy {
        PreviewProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * While this is true, the frame callback stops scheduling itself, so the player's position
     * does not overwrite the user's drag.
     */
    private var isTracking = false
    private val touchSlop: Int

    /**
     * Touch-down position, compared on ACTION_UP against the touch slop.
     */
    private var downX: Int = 0
    private var downY: Int = 0

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        setOnceClickListener(binding.playBtn, FusionOutputClickHandler(this))
        // The seek bar gets a weak reference to this component as its listener.
        binding.seekbar.setListenerAdapterRef(WeakReference(this))
    }

    fun startProgressUpdates() {
        val callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                // A null controller or value becomes 0, which leaves the bar at zero with max 0.
                val duration = viewModel?.durationData?.value?.toInt() ?: 0
                val position = viewModel?.positionData?.value?.toInt() ?: 0

                binding.progressTimeTotal.text = TimeFormatter.formatTime(duration)
                binding.progressTime.text = TimeFormatter.formatTime(position)

                binding.seekbar.max = duration
                binding.seekbar.progress = position

                // The loop continues only while playing and not tracking; a later call to
                // startProgressUpdates is needed to resume it.
                if (viewModel?.player?.isPlaying == true && !isTracking) {
                    startProgressUpdates()
                }
            }
        }
        Choreographer.getInstance().postFrameCallback(callback)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags update the label here; changes made by the frame loop already set the
        // text.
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
        // Since max equals the duration, the result is about the bar position: duration 60000, max
        // 60000, progress 15000 gives 15000. The Long duration keeps the product from overflowing,
        // and max 0 yields 0.
        val seekTo = if (seekBar.max > 0) (duration * position) / seekBar.max else 0L
        viewModel?.seekTo(seekTo)
        isTracking = false
        startProgressUpdates()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var intercept = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
                // Claiming the down event ensures the matching ACTION_UP is delivered to this
                // view.
                intercept = true
            }

            MotionEvent.ACTION_UP -> {
                val upX = event.x.toInt()
                val upY = event.y.toInt()

                val deltaX = Math.abs(upX - downX)
                val deltaY = Math.abs(upY - downY)

                // a release within the touch slop counts as a click
                if (deltaX < touchSlop && deltaY < touchSlop) {
                    // A release within the slop on both axes triggers the view's click listener.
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

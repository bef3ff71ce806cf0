/*
 * Overlay control for a video player that shows a thumbnail and a play button according to
 * playback state and toggles playback when tapped. The player calls attach to hand over its
 * ControlWrapper, which the click handler then uses; until attach runs, taps do nothing.
 * onPlayStateChanged switches the thumb and playBtn views, and onTouchEvent turns a short tap into
 * performClick, which fires the single-click listener set in init.
 */
package com.mc.cpyr.amazing.module_preview.facefun.view.widgets.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.widget.FrameLayout
import app.base.log.VLog.Logger as TagLogger
import app.ui.helper.setOnceClickListener as setOnSingleClickListener
import app.preview.core.module.facefun.databinding.FusionFaceFunBinding
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class PreviewFaceFunComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0), IControlComponent {

    private val logger by lazy { TagLogger() }
    val binding by lazy { FusionFaceFunBinding.inflate(LayoutInflater.from(this.context), this, true) }

    var clickListener: ClickListener? = null

    var controlWrapper: ControlWrapper? = null

    // 为 true 时忽略播放状态变化
    var showUnlock: Boolean = false

    /**
     * Distance in pixels a finger may move between down and up and still count as a tap; it is
     * read once from ViewConfiguration in init.
     */
    private val touchSlop: Int

    init {
        setOnSingleClickListener {
            controlWrapper?.togglePlay()
        }
        val configuration = ViewConfiguration.get(getContext())
        touchSlop = configuration.scaledTouchSlop
        // Reading the lazy binding here inflates the layout into this view during construction
        // rather than on first use.
        binding
    }



    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {

    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onPlayStateChanged(playState: Int) {
        if (showUnlock) {
            return
        }

        // Only IDLE, PREPARING, PLAYING, PAUSED and BUFFERING change visibility: for example,
        // pausing hides the thumbnail and shows the play button, and resuming hides both. The
        // other states are only logged.
        when(playState){
            VideoView.STATE_IDLE -> {
                logger.log("STATE_IDLE ${hashCode()}")
                binding.thumb.visibility = VISIBLE
            }
            VideoView.STATE_PREPARING->{
                logger.log("STATE_PREPARING ${hashCode()}")
                binding.playBtn.visibility = GONE
            }
            VideoView.STATE_PREPARED -> {
                logger.log("STATE_PREPARED ${hashCode()}")
            }
            VideoView.STATE_PLAYING -> {
                logger.log("STATE_PLAYING ${hashCode()}")
                binding.thumb.visibility = GONE
                binding.playBtn.visibility = GONE
            }
            VideoView.STATE_PAUSED -> {
                logger.log("STATE_PAUSED ${hashCode()}")
                binding.thumb.visibility = GONE
                binding.playBtn.visibility = VISIBLE

            }
            VideoView.STATE_BUFFERING ->{
                logger.log("STATE_BUFFERING")
                binding.playBtn.visibility = GONE
            }
            VideoView.STATE_BUFFERED -> {
                logger.log("STATE_BUFFERED")
            }
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                logger.log("STATE_PLAYBACK_COMPLETED ")
            }
            VideoView.STATE_ERROR -> {
                logger.log("STATE_ERROR ${hashCode()}")
            }

        }

    }

    override fun setProgress(duration: Int, position: Int) {

    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    /**
     * ACTION_DOWN 的位置
     */
    private var touchDownX: Int = 0
    private var touchDownY: Int = 0
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true for the down event makes the view receive the matching up event; the
            // start point is kept for the slop check.
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x.toInt()
                touchDownY = event.y.toInt()
                return true
            }

            MotionEvent.ACTION_UP -> {
                val upX: Int = event.x.toInt()
                val upY: Int = event.y.toInt()
                // Both axes must move less than touchSlop: if the slop were 16 px, a 10 px drift
                // would still click, while a 20 px swipe would not.
                if (abs(upX - touchDownX) < touchSlop && abs(upY - touchDownY) < touchSlop) {
                    performClick()
                }
            }
        }
        // Returns false for the up event and all other actions, so only the down event is reported
        // as consumed.
        return false
    }



    interface ClickListener


}

package app.preview.avatar.output

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.R
import app.databinding.PreviewViewFaceFunOutputChBinding
import app.player.controller.VideoPlayerController
import app.base.log.VLog.getLogger
import com.mc.cpyr.amazing.common.widgets.CommonToolbar
import app.ui.helper.setOnceClickListener as setOnViewClick

class FaceFunOutputLayout @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    @AttrRes defStyleRes: Int = 0
) : FrameLayout(context, null, defStyleRes), FaceFunOutputView {

    /**
     * Inflated eagerly at construction, so the views are ready when init runs.
     */
    private val binding: PreviewViewFaceFunOutputChBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.preview_view_face_fun_output_ch,
        this,
        true
    )

    private val logger by lazy {
        getLogger("IFaceFunOutput")
    }

    /**
     * Assigned only in playVideo(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var player: VideoPlayerController
    private var listener: FaceFunOutputListener? = null

    init {
        binding.toolbar.run {
            setTitleSize(17f)
        }
        binding.backLayout.setOnViewClick { view ->
            logger.d("点击重新摇一摇回调!")
            listener?.onBack()
        }
        binding.backLayout.setOnViewClick { view ->
            logger.d("点击重新羽一羽回调!")
            listener?.onBack()
        }
        binding.saveLayout.setOnViewClick { view ->
            logger.d("点击保持结果回调!")
        }
        binding.remakeLayout.setOnViewClick { view ->
            logger.d("点击重做 逻辑!")
        }
    }

    override fun playVideo(url: String, owner: LifecycleOwner) {
        // Each call creates a new controller and replaces the previous one.
        player = VideoPlayerController(context, owner)
        binding.fusionOutput.run {
            // Hands the new controller to fusionOutput and activates it.
            player = this@FaceFunOutputLayout.player
            setActive(true)
        }
        binding.toolbar.run {
            setLeftSrc(R.drawable.preview_ic_title_back)
            setToolbarListener(object : CommonToolbar.ToolbarListener {
                override fun onLeftClick() {
                    this@FaceFunOutputLayout.listener?.onBack()
                }
            })
        }
        // These observers are bound to owner's lifecycle, so they stop receiving updates once
        // owner is destroyed.
        player.currentPosition.observe(owner, FaceFunValueObserver(0))
        player.totalDuration.observe(owner, FaceFunValueObserver(1))
        // The playback-state stream arrives through the callback and is observed with the same
        // owner.
        player.prepare(binding.videoView, true, url) {
            it.observe(owner, PlaybackStateListener(this@FaceFunOutputLayout))
        }
    }

    override fun setSaveButtonEnabled(enabled: Boolean) {
    }

    override fun setRemakeEnabled(enabled: Boolean) {
    }

    /**
     * The stored listener receives onBack() from the back area and from the toolbar's left button.
     */
    override fun setListener(listener: FaceFunOutputListener) {
        this.listener = listener
    }

    // kind 0 receives the current position, kind 1 the total duration.
    private class FaceFunValueObserver(private val kind: Int) : Observer<Long> {
        override fun onChanged(value: Long) {
            when (kind) {
                0 -> Unit
                1 -> Unit
            }
        }
    }

}

/*
 * Output screen that plays a result video and forwards taps on back, save, remake, share targets
 * and more to a stored FaceFunOutputListener. The data-binding layout is inflated during
 * construction, so init can wire every click at once. playVideo must run before player is read: it
 * creates the controller, binds it to the video output view, wires the toolbar's back arrow,
 * observes position and duration, and prepares playback with a state listener. The share targets
 * pair a view with an app package name; that list drives both the share click wiring and which
 * targets are visible.
 */
package app.preview.avatar.output

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.R
import app.databinding.PreviewViewFaceFunOutputChBinding
import app.player.controller.VideoPlayerController
import app.base.log.VLog.getLogger
import com.mc.cpyr.amazing.common.util.ShareHelper
import com.mc.cpyr.amazing.common.widgets.CommonToolbar
import app.ui.helper.setOnceClickListener as setOnViewClick

class FaceFunOutputLayout @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    @AttrRes defStyleRes: Int = 0
) : FrameLayout(context, attributes, defStyleRes), FaceFunOutputView, PlaybackStateHolder {

    /**
     * Inflated eagerly and attached to this layout, so the bound views exist before init runs.
     */
    val binding: PreviewViewFaceFunOutputChBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.preview_view_face_fun_output_ch,
        this,
        true
    )

    private val logger by lazy {
        getLogger("IFaceFunOutput")
    }

    /**
     * Assigned only by playVideo; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var player: VideoPlayerController
    /**
     * Stays null until setListener is called; taps before that reach nothing because every call
     * goes through ?.
     */
    private var listener: FaceFunOutputListener? = null

    init {
        binding.toolbar.run {
            setTitleSize(17f)
        }
        binding.backLayout.setOnViewClick { view ->
            logger.d("点击重新摇一摇回调!")
            listener?.onBackHomeClick()
        }
        binding.backLayout.setOnViewClick { view ->
            logger.d("点击重新羽一羽回调!")
            listener?.onBackHomeClick()
        }
        binding.saveLayout.setOnViewClick { view ->
            logger.d("点击保持结果回调!")
            listener?.onDownloadClick()
        }
        // A tap on remake reports onCloseClick.
        binding.remakeLayout.setOnViewClick { view ->
            logger.d("点击重做 逻辑!")
            listener?.onCloseClick()
        }
        // Each share target's tap passes its own package name, and the more tap passes an empty
        // string instead.
        shareTargets.forEach { (view, pkg) -> view.setOnViewClick { listener?.onShareClick(pkg) } }
        binding.moreLayout.setOnViewClick { listener?.onShareClick("") }
    }

    /**
     * Each call creates a new controller that replaces the previous one. The position and duration
     * observers and the playback state observer are tied to the owner's lifecycle.
     */
    override fun playVideo(url: String, owner: LifecycleOwner) {
        player = VideoPlayerController(context, owner)
        binding.fusionOutput.run {
            viewModel = this@FaceFunOutputLayout.player
            isActivated = true
        }
        binding.toolbar.run {
            setLeftSrc(R.drawable.preview_ic_title_back)
            // The toolbar arrow reports onBackClick, which is separate from the back layout's
            // onBackHomeClick.
            setToolbarListener(object : CommonToolbar.ToolbarListener {
                override fun onLeftClick() {
                    this@FaceFunOutputLayout.listener?.onBackClick()
                }
            })
        }
        player.positionData.observe(owner, FaceFunValueObserver(0))
        player.durationData.observe(owner, FaceFunValueObserver(1))
        player.prepare(binding.videoView, true, url, null) {
            it.observe(owner, PlaybackStateListener(this@FaceFunOutputLayout))
        }
    }

    override fun setSaveButtonEnabled(enabled: Boolean) {
    }

    override fun setRemakeEnabled(enabled: Boolean) {
    }

    /** Shows the share row with a target for each share app that is installed. */
    override fun setShareVisible(visible: Boolean) {
        binding.shareContainer.isVisible = visible
        // Each target's visibility is recomputed on every call, even when the row is being hidden.
        shareTargets.forEach { (view, pkg) -> view.isVisible = ShareHelper.findShareApp(pkg) != null }
    }

    override fun setShareEnabled(enabled: Boolean) {
        // Only the container's direct children change; setting isEnabled on a ViewGroup does not
        // pass down to nested views.
        binding.shareContainer.children.forEach { it.isEnabled = enabled }
    }

    override val avatarView: FaceFunOutputLayout
        get() = this

    /**
     * Builds a new list on each read from the eagerly inflated binding, so it can already be used
     * in init.
     */
    private val shareTargets
        get() = listOf(
            binding.wxLayout to "com.tencent.mm",
            binding.dyLayout to "com.ss.android.ugc.aweme",
            binding.ksLayout to "com.smile.gifmaker"
        )

    /**
     * The stored listener receives the taps on the toolbar's back, the actions and the share targets.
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

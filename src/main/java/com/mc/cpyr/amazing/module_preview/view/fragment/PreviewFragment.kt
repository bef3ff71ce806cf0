/*
 * Reads its inputs from the shared parameter store when the fragment is constructed. onViewCreated
 * then builds a looping player for the template's video, puts the PreviewVideoComponent overlay on
 * its controller and adds it to the player container. The player follows the view lifecycle. The
 * first-use guide shows when the caller asks for it or when no dismissal time is stored, and
 * hideGuide stores that time. The collect state lives only in this fragment and the overlay.
 */
package com.mc.cpyr.amazing.module_preview.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import app.base.log.VLog
import app.base.storage.KeyValueStore
import app.clips.template.VideoTemplate
import app.preview.fusion3.GuideDismissCallback
import app.preview.fusion3.ReturnClickHandler
import app.preview.fusion3.ViewModelFactory
import app.preview.fusion4.PreviewOutputViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.lib.core.app.store.ParamStore
import com.bumptech.glide.Glide
import com.mc.cpyr.amazing.common.widgets.CommonToolbar
import com.mc.cpyr.amazing.module_preview.R
import com.mc.cpyr.amazing.module_preview.view.widgets.PreviewGuideView
import com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewVideoComponent
import com.mc.cpyr.amazing.module_video.controller.PreviewVideoController
import com.mc.cpyr.amazing.module_video.factory.PreviewPlayerFactory
import com.mc.cpyr.amazing.module_video.player.PreviewPlayer
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * The template preview page (/preview/act/home): plays the template put in the parameter store as
 * "tmp" under [PreviewVideoComponent]'s controls (make and collect buttons, seek bar and times).
 * The other keys tell how it was opened; [viewModel] is built from them by [ViewModelFactory].
 */
@Route(path = "/preview/fm/home")
class PreviewFragment : Fragment(), PreviewVideoComponent.ClickListener {

    companion object {
        private const val GUIDE_SHOWN = "preview_guide_shown"
    }

    private val store = ParamStore.instance
    /**
     * These reads run at construction, so the store must be filled before the fragment is created;
     * an absent or wrongly typed value becomes null, or false for the flags.
     */
    val template = store.get("tmp") as? VideoTemplate
    val hotTagMode = store.get("isHot") as? Boolean ?: false
    val fromTemplate = store.get("isZone") as? Boolean ?: false
    val imageUrl = store.get("imgUrl") as? String
    val videoUrl = store.get("videoUrl") as? String
    val tagId = store.get("tagId") as? String
    private val showToMakeGuide = store.get("showToMakeGuide") as? Boolean ?: false
    private var collected = store.get("isCollect") as? Boolean ?: false

    val viewModel by lazy { ViewModelProvider(this, ViewModelFactory(this))[PreviewOutputViewModel::class.java] }

    lateinit var guideView: PreviewGuideView
    lateinit var component: PreviewVideoComponent
    lateinit var videoView: BaseVideoView<PreviewPlayer>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.preview_fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Touching viewModel builds it now, with a ViewModelFactory given this fragment, rather
        // than on first use.
        viewModel
        view.findViewById<CommonToolbar>(R.id.toolbar).apply {
            setLeftSrc(R.drawable.preview_ic_title_back)
            setToolbarListener(ReturnClickHandler(this@PreviewFragment))
        }
        // The overlay gets its listener and collected state before the controller below takes it;
        // a null template leaves the title and subtitle empty.
        component = PreviewVideoComponent(requireContext(), null).also {
            it.clickListener = this
            it.setCollectState(collected)
            it.binding.videoTitle.text = template?.tempTitle
            it.binding.videoSubTitle.text = template?.des
            Glide.with(this).load(template?.imgUrl).into(it.binding.thumb)
        }
        videoView = BaseVideoView<PreviewPlayer>(requireContext()).apply {
            setPlayerFactory(PreviewPlayerFactory())
            setVideoController(PreviewVideoController(requireContext()).apply { addControlComponent(component) })
            setLooping(true)
            setUrl(template?.videoUrl)
        }
        view.findViewById<FrameLayout>(R.id.player_container).addView(videoView)
        guideView = view.findViewById(R.id.guide_view)
        guideView.onDismissListener = GuideDismissCallback(this)
        // The guide shows if the caller set showToMakeGuide or if GUIDE_SHOWN still holds its
        // default 0, as before any dismissal; once hideGuide stores a time, only the flag brings
        // it back.
        if (showToMakeGuide || KeyValueStore.getLong(GUIDE_SHOWN, 0L) == 0L) guideView.visibility = View.VISIBLE
        // Tied to viewLifecycleOwner, so the player is released when the view is destroyed even if
        // the fragment instance is kept.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> videoView.start()
                Lifecycle.Event.ON_PAUSE -> videoView.pause()
                Lifecycle.Event.ON_DESTROY -> videoView.release()
                else -> {}
            }
        })
    }

    /** The guide is closed: it is not shown again on its own. */
    fun hideGuide() {
        // Any non-zero time counts, since onViewCreated only compares the stored value with 0.
        KeyValueStore.putLong(GUIDE_SHOWN, System.currentTimeMillis())
    }

    /** Make: the template video maker is not part of this build. */
    override fun onProgressBtnClick() {
        VLog.scoped("preview::").d("make ${template?.tempId}: no maker in this build")
    }

    override fun onCollectClick() {
        // Only flips the local flag and the overlay's state; the store's "isCollect" is not
        // written back.
        collected = !collected
        component.setCollectState(collected)
    }
}

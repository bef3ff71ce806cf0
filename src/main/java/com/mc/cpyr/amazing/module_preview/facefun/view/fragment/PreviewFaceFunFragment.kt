/*
 * Shows a vertical feed of GalriZaEntity templates of one type, with one shared video view that is
 * moved into the row being played. Rows come from the activity-scoped MainViewModel. Its load
 * states are filtered by aiType and appended to the adapter. PageShownTask, ListReadyRunnable,
 * FaceFunPageListener and ItemClickHandler each get this fragment to work with, and playVideoAt
 * records the playing row in currentPosition. The view lifecycle pauses, resumes or releases the
 * player, and hiding the fragment releases it too. The album button asks for storage permission
 * for the first visible template, and a GoSearch event from the fragment's PreviewScanViewModel
 * stores the face path and opens the scan page behind a loading cover.
 */
package com.mc.cpyr.amazing.module_preview.facefun.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.preview.galriza.page.ImagePickResultCallback
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.main.MainActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.base.core.ui.activity.BaseActivity as BaseBindingActivity
import com.common.lib.core.base.state.LoadState
import com.base.lib.core.app.store.ParamStore as ArgumentStore
import app.base.log.VLog as LogUtil
import com.ext.ktx.util.ViewExt
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.mc.cpyr.amazing.module_preview.R
import app.preview.databinding.PreviewItemBinding
import com.mc.cpyr.amazing.module_preview.databinding.VideoPreviewFragmentHomeBinding
import com.mc.cpyr.amazing.module_preview.facefun.preload.VideoPreloadPool
import com.mc.cpyr.amazing.module_preview.facefun.view.adapter.PlayerAdapter
import app.preview.galriza.page.FusionListLoader as PageShownTask
import app.preview.galriza.page.FaceFunStartRunnable as ListReadyRunnable
import app.preview.galriza.page.PlayStateListener
import app.preview.galriza.page.FaceFunPageListener
import app.preview.galriza.page.FaceFunItemClickListener as ItemClickHandler
import app.galriza.list.GalriZaDiffCallback
import com.mc.cpyr.amazing.module_preview.facefun.view.adapter.helper.PlayerLayoutManager
import com.mc.cpyr.amazing.module_preview.facefun.view.widgets.component.PreviewFaceFunComponent
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import com.mc.cpyr.amazing.module_preview.observer.PreviewPageObserver
import com.mc.cpyr.amazing.module_preview.viewmodel.MainViewModel
import com.mc.cpyr.amazing.module_video.controller.PreviewVideoController
import com.mc.cpyr.amazing.module_video.factory.PreviewPlayerFactory
import com.mc.cpyr.amazing.module_video.player.PreviewPlayer
import com.mc.cpyr.base.fragment.BaseFragment
import com.mc.cpyr.base.fragment.PageConfig
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import android.Manifest
import android.view.View
import androidx.core.view.isVisible
import app.common.core.util.stat.Analytics
import app.galriza.list.FusionAdapterFactory
import app.lib.base.core.arch.state.event.GoSearch
import app.preview.fusion3.FusionAlbumPermissionCallback
import app.preview.fusion3.FusionReturnHandler
import app.preview.fusion3.LoadingOwner
import app.preview.fusion3.ShowLoadingCallback
import app.preview.fusion4.PreviewScanViewModel
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.mc.cpyr.common.util.PermissionHelper

/**
 * Reached through ARouter at this path. The feed's type and starting row come from arguments or
 * from the shared ArgumentStore under ai_type and ai_index.
 */
@Route(path = "/preview/fm/face_fun_fusion_detail")
class PreviewFaceFunFragment() : BaseFragment() {
    companion object {

        @JvmStatic
        fun openPhotoPreview(fragment: PreviewFaceFunFragment, entity: GalriZaEntity) {
            // The photo preview route gets no extras, so style, router_path and entity are put in
            // the shared store before navigating, for the page at /photo/preview to pick up.
            val store = ArgumentStore.instance
            store.put("style", 1)
            store.put("router_path", "/preview/act/face_fun_scan")
            store.put("entity", entity)
            ARouter.getInstance().build("/photo/preview").navigation()
        }
    }

    val logger by lazy {
        LogUtil.tag("PreviewFaceFunFragment:")
    }

    // Start from the shared store; arguments, which come after construction, replace them in
    // setArguments.
    var aiType: String = arguments?.getString("ai_type")
        ?: ArgumentStore.instance.get("ai_type") as? String
        ?: ""

    /**
     * getInt never returns null, so the store is consulted only while arguments is null. Arguments
     * without the key give 0, not the store's value.
     */
    var aiIndex: Int = arguments?.getInt("ai_index", 0)
        ?: ArgumentStore.instance.get("ai_index") as? Int
        ?: 0

    /** The type and index that the arguments hold replace the shared store's. */
    override fun setArguments(args: Bundle?) {
        // Keys that are absent leave the values taken from the store untouched. A null ai_type
        // string also leaves aiType as it was.
        super.setArguments(args)
        args?.getString("ai_type")?.let { aiType = it }
        if (args?.containsKey("ai_index") == true) aiIndex = args.getInt("ai_index")
    }

    val layoutManager by lazy {
        PlayerLayoutManager(requireContext(), 48)
    }

    /**
     * Built on first use by FusionAdapterFactory. The same adapter serves every view this fragment
     * creates.
     */
    val adapter by lazy(FusionAdapterFactory)

    val videoController by lazy {
        PreviewVideoController(requireContext())
    }

    /**
     * The row whose player holds the video. It stays NO_POSITION until playVideoAt first finds an
     * entity, and it changes only after start has been called.
     */
    var currentPosition: Int = RecyclerView.NO_POSITION

    val videoView by lazy {
        // The global config is set right before the view is built, so this view is created with
        // PreviewPlayerFactory and logging off.
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(false)
                .setPlayerFactory(PreviewPlayerFactory())
                .build()
        )
        BaseVideoView<PreviewPlayer>(requireContext()).apply {
            setScreenScaleType(5)
            setVideoController(videoController)
            setLooping(true)

            addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {
                }

                override fun onPlayStateChanged(playState: Int) {
                }
            })
            // The same ListReadyRunnable type is posted to the list in setupViews, so both paths
            // hand control to code that works on this fragment.
            addOnStateChangeListener(PlayStateListener(this, ListReadyRunnable(this@PreviewFaceFunFragment)))
        }
    }

    val viewModel by lazy {
        // Scoped to the activity, so the feed data and the preview-shown flag are shared with the
        // host and its other fragments.
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Maps each entity's aiVideo to the URL actually played. Its cache lives until the view is
     * destroyed.
     */
    val videoPool = VideoPreloadPool(6)

    /**
     * Built lazily because the colors need a context, which exists only once the fragment is
     * attached.
     */
    val titleBarConfig by lazy {
        val titleBarStyle = PictureSelectorStyle()
        val titleStyle = TitleBarStyle()
        titleStyle.titleTextColor = ContextCompat.getColor(requireContext(), R.color.titleTextColor)
        titleStyle.titleLeftBackResource = R.drawable.preview_ic_title_back
        titleStyle.titleDrawableRightResource = R.drawable.preview_ic_title_arr_up
        val titleBarAttr = SelectMainStyle()
        titleBarAttr.isSelectNumberStyle = true
        titleBarAttr.selectTextColor = ContextCompat.getColor(requireContext(), R.color.ps_color_white)
        titleBarStyle.titleBarStyle = titleStyle
        titleBarStyle.selectMainStyle = titleBarAttr
        titleBarStyle
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding frees the player only if it is playing. A paused player keeps its state until the
        // view is destroyed.
        if (hidden) {
            if (videoView.isPlaying) {
                videoView.release()
            }
        } else {
            ViewExt.with(this).execute(PageShownTask(this))
            // Playback restarts on reshow only when the row played last is still the requested
            // one. For example, currentPosition 2 with aiIndex 2 replays row 2, while aiIndex 5
            // leaves the video stopped.
            if (currentPosition == aiIndex) {
                playVideoAt(currentPosition)
            }
            logger.d("重进 setCurrentItem = $aiIndex")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Not attached to the container here; attaching is left to the caller of createBinding.
        return VideoPreviewFragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        (binding as VideoPreviewFragmentHomeBinding).list.adapter = adapter
        adapter.setDiffCallback(GalriZaDiffCallback())
        (binding as VideoPreviewFragmentHomeBinding).list.layoutManager = layoutManager
        ViewExt.with(this).execute(PageShownTask(this))
        (binding as VideoPreviewFragmentHomeBinding).list.post(ListReadyRunnable(this))
        layoutManager.positionListener = FaceFunPageListener(this)
        adapter.itemClickListener = ItemClickHandler(this)
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickResultCallback)
        (binding as VideoPreviewFragmentHomeBinding).back.setOnClickListener {
            // Inside MainActivity the preview is an overlay hidden through the shared view model.
            // Any other host is asked to go back.
            if (requireActivity() is MainActivity) {
                viewModel.setPreviewShown(false)
            } else {
                (activity as? BaseBindingActivity)?.goBack()
            }
        }

        viewModel.faceFunData.loadState.observe(viewLifecycleOwner) {
            // The load state's data is expected to be a Pair of type and list. A state for another
            // type, or one with no list, is dropped. For example, with aiType "a", Pair("b", rows)
            // changes nothing.
            val type = (it.data as Pair<*, *>?)?.first as String?
            logger.d("aiType = $aiType, type = $type, data:$it")
            if (type != aiType) return@observe
            val list = (it.data as Pair<*, *>?)?.second as List<GalriZaEntity>? ?: return@observe
            // Copied so that the adapter owns a list separate from the one the view model emitted.
            val data = ArrayList(list)
            // Both More and End append their page. Every other state leaves the adapter untouched.
            when (it) {
                is LoadState.More -> { // 加载更多
                    adapter.addData(data)
                    logger.d("拉取到更多数据..")
                }

                is LoadState.End -> { // end
                    adapter.addData(data)
                    logger.d("拉取到更多数据.. end")
                }

                else -> {}
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // When resumePending has been set, the next resume restarts playback at
                    // currentPosition instead of resuming, and clears the flag so later resumes go
                    // back to resume.
                    if (resumePending) {
                        playVideoAt(currentPosition)
                        resumePending = false
                    } else {
                        videoView.resume()
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    videoView.pause()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    // Tied to the view lifecycle, so a new view starts with a fresh player and an
                    // empty preload cache.
                    videoView.release()
                    videoPool.cache.clear()
                }

                else -> {}
            }
        })
        // Added to the fragment's own lifecycle. LifecycleRegistry ignores an observer already
        // added, so calling setupViews again for a new view does not register it twice.
        lifecycle.addObserver(PreviewPageObserver.instance)
        setupFacePick()
    }

    /**
     * Set outside the code shown here. It is read and cleared only in the ON_RESUME handling
     * above.
     */
    var resumePending = false

    fun playVideoAt(position: Int) {
        logger.d("stopCurrentStartNextVideo, position : $position")
        val st01 = System.currentTimeMillis()
        // A position outside the data, NO_POSITION included, throws inside runCatching and gives
        // null. Nothing is stopped or started then. For example, playVideoAt(3) with two rows does
        // nothing and keeps currentPosition.
        kotlin.runCatching { adapter.data[position] as GalriZaEntity }
            .getOrNull()?.let { entity ->
                videoView.release()
                // The view must leave its old row before addView. A view that still has a parent
                // cannot be added to another.
                ViewExt.removeFromParent(videoView)

                val st02 = System.currentTimeMillis()
                LogUtil.tag("timeUsage").d("[stopCurrentStartNextVideo:release] cost: ${(st02 - st01)} ms")

                val isVip = "1" == entity.isVip

                //视频初始化
                val holder =
                    (binding as VideoPreviewFragmentHomeBinding).list.findViewHolderForLayoutPosition(position) as? BaseDataBindingHolder<*>

                val aiVideo = entity.aiVideo
                // The URL goes through the preload pool, so a video it has already fetched can
                // play from there.
                videoView.setUrl(videoPool.getPlayUrl(aiVideo))

                //视频添加到首行
                val st1 = System.currentTimeMillis()
                (holder?.dataBinding as PreviewItemBinding?)?.itemPlayer?.addView(videoView, 0)
                val st2 = System.currentTimeMillis()
                LogUtil.tag("timeUsage").d("[stopCurrentStartNextVideo:setupComponent] cost: ${(st2 - st1)} ms")

                //视频控制组建
                val component: PreviewFaceFunComponent? =
                    (holder?.dataBinding as PreviewItemBinding?)?.component
                // Links the row's control component to the shared controller, so that row's
                // overlay follows the playback state.
                videoController.addControlComponent(component, true)

                //播放视频
                val st03 = System.currentTimeMillis()
                // Timestamps around each step log the release, attach and start costs in
                // milliseconds under the timeUsage tag.
                videoView.start()
                val st04 = System.currentTimeMillis()
                LogUtil.tag("timeUsage").d("[stopCurrentStartNextVideo:startPlay] cost: ${(st04 - st03)} ms")

                currentPosition = position
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // PreviewFusionActivity shows this page again in a new view, with the same layout manager.
        (binding as VideoPreviewFragmentHomeBinding).list.layoutManager = null
    }

    override fun onFirstShown() {

    }

    override fun onLastHidden() {
    }

    override fun crateDefaultConfig(): PageConfig {
        // A default PageConfig, with no settings changed.
        return PageConfig()
    }

    /** The names PreviewFusionActivity gives the feed's type and row. */
    var currentAiType: String
        get() = aiType
        set(value) {
            // Writes straight into aiType. The feed filter in setupViews uses the new type for the
            // next load state it receives.
            aiType = value
        }

    var currentIndex: Int
        get() = aiIndex
        set(value) {
            aiIndex = value
        }

    /** Set by PreviewFusionActivity when a template of another type opens the feed. */
    var typeChanged = false

    /** The face pick: loading while a picked face goes on to the scan, and the pick's events. */
    val scanViewModel: PreviewScanViewModel
        get() = ViewModelProvider(this)[PreviewScanViewModel::class.java]

    /** The view that loading hides; the feed has none. */
    val loadingView: View? = null

    /**
     * Showing or hiding the cover goes through scanViewModel, whose loading observer in
     * setupFacePick toggles binding.loading.
     */
    fun setLoading(loading: Boolean) = scanViewModel.setLoading(loading)

    /** Reports the album of [entity] as "title@id". */
    fun showAlbum(event: String, entity: GalriZaEntity) =
        Analytics.onEventWithParams(event, mapOf("params" to "${entity.aiTitle}@${entity.id}"))

    /**
     * The album entry of the shown template (behind the storage permission) and the loading cover:
     * a face picked there goes to the scan page, the cover showing until that page opens.
     */
    private fun setupFacePick() {
        // Each ViewModelProvider(this) lookup returns the one PreviewScanViewModel kept for this
        // fragment, so the loading and events seen here are those set elsewhere through
        // scanViewModel.
        val binding = binding as VideoPreviewFragmentHomeBinding
        binding.loading.binding.toolbar.setToolbarListener(FusionReturnHandler(this))
        binding.album.setOnClickListener {
            // Uses the first visible row. With an empty list, or no visible row (NO_POSITION),
            // getOrNull gives null and the click does nothing.
            val entity = adapter.data.getOrNull(layoutManager.findFirstVisibleItemPosition()) ?: return@setOnClickListener
            val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            PermissionHelper.requestPermission(this, permissions, FusionAlbumPermissionCallback(this, entity))
        }
        // The cover's visibility follows the loading flag, so setLoading(true) shows it and
        // setLoading(false) hides it.
        scanViewModel.loading.observe(viewLifecycleOwner) { binding.loading.isVisible = it }
        scanViewModel.events.observe(viewLifecycleOwner) { event ->
            if (event !is GoSearch) return@observe
            // The cover is shown before navigating. The face path goes into the shared store
            // because the scan route gets no extras, and onArrival clears loading once the scan
            // page has opened.
            ShowLoadingCallback(LoadingOwner(this)).invoke(binding.loading)
            ArgumentStore.instance.put("result_face", event.path)
            ARouter.getInstance().build("/preview/act/face_fun_scan").navigation(requireContext(), object : NavCallback() {
                override fun onArrival(postcard: Postcard) = setLoading(false)
            })
        }
    }

}

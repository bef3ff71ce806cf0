/*
 * Shows a face-scan screen: a view model runs the scan while a looping preview video plays and a
 * progress bar animates. initView reads the face path, entity and cache flag from the shared
 * parameter store and starts the scan with them. It turns each ScanEvent into scanState and
 * resultFace. The video view follows the view lifecycle to resume, pause and release. A value
 * animation on the progress bar feeds progressEvents, which FaceFunScanObserver receives along
 * with this fragment.
 */
package com.mc.cpyr.amazing.module_preview.facefun.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.lib.core.app.store.ParamStore as ParamsHolder
import com.framework.common.core.data.state.ScanEvent
import app.base.log.VLog
import app.ui.helper.setOnceClickListener
import com.mc.cpyr.amazing.module_preview.R
import com.mc.cpyr.amazing.module_preview.databinding.PreviewFragmentFaceFunScanBinding
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import com.mc.cpyr.amazing.module_preview.viewmodel.PreviewFusionScanViewModel
import com.mc.cpyr.amazing.player.cache.ProxyCacheManager
import com.mc.cpyr.amazing.module_video.factory.PreviewPlayerFactory
import app.preview.galriza.page.PlayerViewModelFactory
import app.preview.galriza.page.FaceFunScanObserver
import com.app.main.util.task.model.ProgressEvent
import com.mc.cpyr.lib_common.base.BaseFragment
import app.base.vm.BaseViewModel
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.effects.lib.ext.anim.impl.ZoomTypeAnim
import com.effects.lib.ext.anim.impl.TypeAnim
import com.effects.lib.ext.anim.impl.RotateTypeAnim
import com.effects.lib.ext.anim.impl.AlphaTypeAnim
import com.effects.lib.ext.anim.impl.ValueTypeAnim
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

private const val TAG = "preview::"

@Route(path = "/preview/fm/face_fun_scan")
class PreviewFaceFunScanFragment : BaseFragment<PreviewFragmentFaceFunScanBinding>() {

    /**
     * Scan status: 0 while scanning or after a progress event, 1 once a non-empty result arrives,
     * and -1 for an empty or null result or a reset.
     */
    var scanState = 0

    private var cache: Boolean = false

    private var path: String? = null

    var resultFace: String? = null

    var entity: GalriZaEntity? = null

    /**
     * Scoped to the fragment rather than its view, so the same view model is reused if the view is
     * recreated. Both the scanViewModel property and getViewModel read this one instance.
     */
    private val scanViewModelLazy = lazy {
        ViewModelProvider(this, PlayerViewModelFactory())[PreviewFusionScanViewModel::class.java]
    }

    override fun initView() {
        binding.btnClose.setOnceClickListener {
            requireActivity().finish()
        }
        // All three values come from the shared store. A missing cache entry defaults to false,
        // while a missing result_face or entity makes the later !! throw.
        path = ParamsHolder.instance.get("result_face") as? String
        entity = ParamsHolder.instance.get("entity") as? GalriZaEntity
        cache = ParamsHolder.instance.get("cache") as? Boolean ?: false

        VLog.scoped(TAG).log("PreviewFaceFunScanFragment path = $path")
        VLog.scoped(TAG).log("PreviewFaceFunScanFragment entity = $entity")
        scanState = 0

        scanViewModel.scanStateLiveData.observe(
            viewLifecycleOwner,
            Observer<ScanEvent> { newState ->
                when (newState) {
                    is ScanEvent.ScanResult -> {
                        // The check isEmpty() != false is true for both null and "", so either
                        // gives -1, while a non-empty path such as "a.jpg" gives 1.
                        resultFace = newState.data as String?
                        scanState = if (resultFace?.isEmpty() != false) {
                            -1
                        } else {
                            1
                        }
                    }

                    is ScanEvent.ScanProgress -> {
                        scanState = 0
                        // The progress data is formatted into the tip string and must be non-null.
                        binding.tvTip.text = getString(
                            R.string.preview_compose_tips_2_tx, newState.data!!
                        )
                    }

                    is ScanEvent.ScanReset -> {
                        scanState = -1
                    }
                }
            })
        // Values are read once here, so the coroutine works with the inputs as they stood when
        // initView ran. A missing path or entity throws here, before the scan starts.
        val viewModel = scanViewModel
        val context = requireContext()
        val facePath = path!!
        val faceEntity = entity!!
        val useCache = cache
        viewModel.launch {
            viewModel.startScan(useCache, facePath, context, faceEntity)
        }

        // Registered on the view lifecycle, so release runs when the view is destroyed, not when
        // the fragment is.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    binding.videoView.resume()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    binding.videoView.pause()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    binding.videoView.release()
                }

                else -> {
                }
            }
        })
        // The player factory is configured before start() is posted, so playback uses
        // PreviewPlayerFactory.
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setPlayerFactory(PreviewPlayerFactory()).build()
        )
        binding.videoView.apply {
            entity?.let { entity ->
                // 播放资源ID、assets 或 网络地址
                setUrl(
                    ProxyCacheManager.get(requireContext()).getProxyUrl(
                        entity.aiVideo
                    )
                )
            }
            // 循环播放
            setLooping(true)
            // 中心裁剪
            setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
            // Posting defers start() to the view's message queue, so it runs after initView has
            // set the URL and playback options.
            post { start() }
        }
        // Property initializers run at construction, so progressEvents exists before this observe
        // call even though it is declared below initView.
        progressEvents.observe(viewLifecycleOwner, FaceFunScanObserver(this))
        startProgressAnimation()
    }

    private val progressEvents = MutableLiveData<ProgressEvent>()

    fun startProgressAnimation() {
        val lifecycleOwner = viewLifecycleOwner
        val type = AnimType.VALUE
        // Each animated value becomes a progress event, and a value of 99 or more also posts a
        // finished event right after it. For example, 50 gives only progress(50), while 99 gives
        // progress(99) and then finished().
        val block: (MutableLiveData<Float>) -> Unit = { liveData ->
            liveData.observe(
                viewLifecycleOwner,
                Observer { value ->
                    // the scan's finishing step takes the values, then the end of the run
                    progressEvents.value = ProgressEvent.progress(value)
                    if (value >= 99f) progressEvents.value = ProgressEvent.finished()
                })
        }
        // Picks the animator implementation by the ordinal of the animation type
        val animator: TypeAnim = when (type.ordinal) {
            0 -> ValueTypeAnim(lifecycleOwner, block)
            1 -> ZoomTypeAnim(lifecycleOwner, block)
            2 -> AlphaTypeAnim(lifecycleOwner, block)
            3 -> RotateTypeAnim(lifecycleOwner, block)
            else -> throw NoWhenBranchMatchedException()
        }
        // Animates from 0 to 99 over 3000 ms, so the end value reaches the 99 threshold checked in
        // block.
        animator.start(binding.progress, 3000L, 0f, 99f)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): PreviewFragmentFaceFunScanBinding {
        return PreviewFragmentFaceFunScanBinding.inflate(inflater, container, false)
    }

    private val scanViewModel: PreviewFusionScanViewModel
        get() = scanViewModelLazy.value

    /**
     * Hands the fragment-scoped scan view model to BaseFragment.
     */
    override fun getViewModel(): BaseViewModel {
        return scanViewModel
    }

    override fun onFragmentHidden() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

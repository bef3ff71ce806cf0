package com.mc.cpyr.amazing.module_preview.viewmodel

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ad.function.Consumer
import app.preview.fusion4.PreviewFusionMainViewModel
import app.preview.fusion4.fusionStartCoroutine
import app.preview.fusion4.startFusion
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.base.lib.core.common.state.UiState
import app.base.log.VLog
import app.base.vm.BaseViewModel
import app.preview.fusion.viewmodel.GalriZaQueryTask
import app.preview.fusion4.repository.FusionRepository
import app.preview.module.fusion.scan.vm.FusionScanTask
import com.framework.common.core.data.state.ScanEvent
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import java.io.File

/**
 * The face scan: sends the face photo and the template to the face-fusion service and reports its
 * progress and result as [ScanEvent]s.
 */
class PreviewFusionScanViewModel(val repository: FusionRepository) : BaseViewModel() {

    companion object {
        private var cache: SimpleCache? = null

        /** The players' one disk cache of videos (a cache directory can have only one user). */
        @JvmStatic
        @Synchronized
        fun getCache(context: Context): SimpleCache = cache ?: SimpleCache(
            File(context.applicationContext.cacheDir, "video_cache"),
            LeastRecentlyUsedCacheEvictor(256L * 1024 * 1024),
            StandaloneDatabaseProvider(context.applicationContext)
        ).also { cache = it }
    }

    val TAG = VLog.tag("PreviewFusionScanViewModel")

    /** The job's state as the worker posts it: Progress with the expected seconds, then Error with the video URL (empty when it failed). */
    val progressText = MutableLiveData<UiState<String>>()

    var fusionTask: GalriZaQueryTask? = null

    /** The fusion side of the scan: a start that gave no video ends as its toast, a fused video as its result. */
    val fusionViewModel = PreviewFusionMainViewModel(repository)

    /** True once the scan's page has left it. */
    var isCancelled = false

    val scanStateLiveData = MediatorLiveData<ScanEvent>().apply {
        val toScanEvent = Observer<UiState<String>> { state ->
            value = when (state) {
                is UiState.Progress -> ScanEvent.ScanProgress(state.data)
                is UiState.Error -> ScanEvent.ScanResult(state.msg)
                else -> ScanEvent.ScanReset()
            }
        }
        addSource(progressText, toScanEvent)
        addSource(fusionViewModel.toastEvent, toScanEvent)
        addSource(fusionViewModel.fusionResult, toScanEvent)
    }

    /**
     * The fusion job's answer for the face picture at [path], which stays when [isLocal]: the fused
     * video's URL, or none when the job failed.
     */
    inner class ScanCallback(private val isLocal: Boolean, private val path: String) : Consumer<String> {
        val parent get() = this@PreviewFusionScanViewModel

        inner class VideoUrlCallback(val url: String) {
            val parent get() = this@ScanCallback
        }

        override fun accept(value: String?) {
            TAG.debug("videoUrl = $value")
            MainScope().launch {
                if (value.isNullOrEmpty()) {
                    PreviewFusionMainViewModel.StartFusionCoroutine(fusionViewModel, isLocal).VideoUrlConsumer(path).fusionStartCoroutine()
                } else {
                    if (!isLocal) cleanUpImage(path)
                    startFusion(VideoUrlCallback(value))
                }
            }
        }
    }

    /** Fuses the face at [path] into [entity]'s video; [cache] tells that the photo is one of the app's cached faces. */
    suspend fun startScan(cache: Boolean, path: String, context: Context, entity: GalriZaEntity) {
        FusionScanTask(this, cache, path, context, entity).startFusion()
    }

    fun cleanUpImage(path: String) {
        File(path).delete()
    }

    override fun onCleared() {
        isCancelled = true
        fusionTask?.finish()
    }
}

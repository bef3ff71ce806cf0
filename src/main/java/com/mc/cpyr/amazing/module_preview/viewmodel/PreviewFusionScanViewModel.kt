package com.mc.cpyr.amazing.module_preview.viewmodel

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.lib.core.common.state.UiState
import app.base.log.VLog
import app.base.vm.BaseViewModel
import app.preview.fusion.viewmodel.GalriZaQueryTask
import app.preview.fusion4.repository.FusionRepository
import app.preview.module.fusion.scan.vm.FusionScanViewModel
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

    val scanStateLiveData = MediatorLiveData<ScanEvent>().apply {
        addSource(progressText) { state ->
            value = when (state) {
                is UiState.Progress -> ScanEvent.ScanProgress(state.data)
                is UiState.Error -> ScanEvent.ScanResult(state.msg)
                else -> ScanEvent.ScanReset()
            }
        }
    }

    /** Fuses the face at [path] into [entity]'s video; [cache] tells that the photo is one of the app's cached faces. */
    suspend fun startScan(cache: Boolean, path: String, context: Context, entity: GalriZaEntity) {
        FusionScanViewModel(this, cache, path, context, entity).startFusion()
    }

    fun cleanUpImage(path: String) {
        File(path).delete()
    }

    override fun onCleared() {
        fusionTask?.finish()
    }
}

/*
 * Pages the face-fun feed by template type. Each page's rows are appended to the repository's
 * per-type list, and a type that reached its last page is skipped until a clearing load restarts
 * it.
 */
package com.mc.cpyr.amazing.module_preview.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preview.fusion4.repository.FusionRepository
import com.common.lib.core.base.state.LoadState
import kotlinx.coroutines.launch

/**
 * The face-fun feed's data: the next pages of a template type from the shared [FusionRepository]
 * (each posted as (type, rows) in [FaceFunData.loadState]), and whether the feed is shown.
 */
class MainViewModel : ViewModel() {

    class FaceFunData {
        val loadState = MutableLiveData<LoadState>()
    }

    val faceFunData = FaceFunData()

    val previewShown = MutableLiveData<Boolean>()

    private val ended = HashSet<String>()

    fun setPreviewShown(shown: Boolean) {
        previewShown.value = shown
    }

    fun getFusionList(aiType: String, isClear: Boolean) {
        // A type that reached its last page is skipped unless isClear restarts it; a clearing load
        // also empties the cached list before the new rows go in.
        if (!isClear && aiType in ended) return
        // The repository is shared: the first call here creates it and stores it as the instance
        // for later calls.
        val repository = FusionRepository.instance ?: FusionRepository().also { FusionRepository.instance = it }
        viewModelScope.launch {
            try {
                val rows = repository.buildFusionList(isClear, aiType).orEmpty()
                val cached = repository.cachedLists.getOrPut(aiType) { ArrayList() }
                if (isClear) cached.clear()
                cached.addAll(rows)
                val paging = repository.paging()
                // For example, page 3 of lastPage 3 ends the type, and later calls without isClear
                // return at once; page 2 of 3 keeps it open.
                if (paging.page >= paging.lastPage) {
                    ended.add(aiType)
                    faceFunData.loadState.value = LoadState.End(aiType to rows)
                } else {
                    ended.remove(aiType)
                    faceFunData.loadState.value = LoadState.More(aiType to rows)
                }
            } catch (e: Exception) {
                // A failure posts only the type and the message; the cached list and the ended set
                // stay as they were.
                faceFunData.loadState.value = LoadState.Error(aiType to e.message)
            }
        }
    }
}

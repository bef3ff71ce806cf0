package app.makepage.vm

import androidx.lifecycle.MutableLiveData
import app.base.lib.core.common.state.UiState
import app.base.vm.BaseViewModel
import app.camera.entry.WallpaperItem
import kotlinx.coroutines.Dispatchers

/**
 * The make pages' work: the face cutout ([startKouTou], its outcome in [state]) and the body
 * cutout ([kouBodyScan], its outcome in [resultLiveData]) through the cutout service, each the path
 * of the saved cut-out picture or an error; and the wallpaper that the make is set on ([wallpaper]).
 */
class MakeScanViewModel : BaseViewModel() {

    val resultLiveData = MutableLiveData<UiState<String>>()

    val state = MutableLiveData<UiState<String>>()

    /** Cuts the face out of the picture at [sourceId] (its path). */
    fun startKouTou(sourceId: String) = launch(Dispatchers.IO) {
        StartKouTouAction(this@MakeScanViewModel, sourceId, getAppContext())(this)
    }

    /** Cuts the body out of the picture at [kouBody] (its path). */
    fun kouBodyScan(kouBody: String) = launch(Dispatchers.IO) {
        KouBodyScanCoroutine(this@MakeScanViewModel, kouBody, getAppContext())(this)
    }

    val wallpaper = MutableLiveData<WallpaperItem>()

    fun setWallpaper(item: WallpaperItem) {
        wallpaper.value = item
    }
}

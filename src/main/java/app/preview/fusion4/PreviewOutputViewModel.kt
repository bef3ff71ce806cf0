package app.preview.fusion4

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.base.callback.ResultConsumer
import app.base.lib.core.common.state.UiState
import app.base.vm.BaseViewModel
import app.params.PreviewParams
import java.io.File
import kotlinx.coroutines.Dispatchers

/**
 * The view model of the template pages: the preview page builds it with its [params]; the output
 * page saves and shares its video with it and lists the recommended (hot) templates.
 */
class PreviewOutputViewModel(val params: PreviewParams? = null) : BaseViewModel() {

    /** The template last opened from the recommended list. */
    class TagText {
        var id: String? = null
            private set

        fun setTempId(tempId: String) {
            id = tempId
        }
    }

    class ListLiveData : MutableLiveData<List<*>>() {
        fun update(list: List<*>) = setValue(list)
    }

    /** Hands an upload's stages on to [progressEvents]. */
    class UploadState(val viewModel: PreviewOutputViewModel) : ResultConsumer {
        override fun accept(result: String) {
            viewModel.launch(Dispatchers.Main) { viewModel.dispatchProgressUpdate(result) }
        }
    }

    val tagText = TagText()

    /** The share target chosen (300 or 301) while a share is prepared; null when none is. */
    var uiState: Int? = null

    val showInsetAd = MutableLiveData<Boolean>()

    val saveVideoState = MutableLiveData<UiState<Uri>>()

    val recommendTpls = ListLiveData()

    /** A share's upload: ProgressUpdate per stage, then UiState.Success (the link) or UiState.Error. */
    val progressEvents = MutableLiveData<Any>()

    /** One-off events for the page, such as ShowToast. */
    val events = MutableLiveData<Any>()

    /**
     * Uploads the video at [path] and shares its link with the chosen app; a share cancelled
     * meanwhile (uiState cleared) is not sent. Afterwards the inset ad is due.
     */
    fun clickShare(context: Context, path: String) {
        val state = UploadState(this)
        launch {
            val url = uploadOssCoroutine(context, File(path), state)
            if (url == null) {
                state.notifyUploadFailed()
                return@launch
            }
            progressEvents.value = UiState.Success(url)
            if (uiState != null) {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                context.startActivity(Intent.createChooser(send, null))
                showInsetAd.value = true
            }
            uiState = null
        }
    }

    fun saveVideo(context: Context, path: String) {
        launch { saveVideoCoroutine(path, context) }
    }

    fun loadRecommendTpls() {
        launch { fetchRecommendTpl(this@PreviewOutputViewModel) }
    }
}

package app.preview.data.store

import androidx.lifecycle.MutableLiveData

/** The preview's shared values: the URL of the video it shows. */
object PreviewDataStore {
    val videoUrl = MutableLiveData<String?>()
}

package app.preview.fusion4

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel

/** The fusion page's face pick: whether it is loading, and its events (a picked face: GoSearch). */
class PreviewScanViewModel : BaseViewModel() {

    val loading = MutableLiveData(false)

    val events = MutableLiveData<Any>()

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }
}

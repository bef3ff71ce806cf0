package app.common.util.outline

import androidx.lifecycle.MutableLiveData
import app.base.lib.core.common.state.UiState

object Outlines {
    /** Sets an error state with [msg] and [data] on [liveData]; runs on the main thread. */
    @JvmStatic
    fun <T> postResult(msg: String, data: T, liveData: MutableLiveData<in UiState<T>>) {
        liveData.value = UiState.Error(msg, data)
    }
}

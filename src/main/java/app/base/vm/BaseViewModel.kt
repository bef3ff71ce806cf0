package app.base.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.lib.core.app.holder.AppHolder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The one base view model: coroutines in [viewModelScope], cancelled when the view model is
 * cleared, and the application context.
 */
open class BaseViewModel : ViewModel() {

    fun launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(context, block = block)

    fun getAppContext(): Context = AppHolder.baseAppComponent.context()
}

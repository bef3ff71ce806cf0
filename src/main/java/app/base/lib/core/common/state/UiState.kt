package app.base.lib.core.common.state

/**
 * The state a screen shows for a piece of work, with the data it carries.
 */
sealed class UiState<out T>(val data: T?) {
    val isSuccess: Boolean get() = this is Success
    class Success<out T>(data: T) : UiState<T>(data)
    class Error<out T>(val msg: String, data: T? = null) : UiState<T>(data)
    class Loading<out T>(data: T? = null) : UiState<T>(data)
    class Progress<out T>(data: T) : UiState<T>(data)
}

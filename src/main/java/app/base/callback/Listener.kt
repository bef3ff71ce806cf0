package app.base.callback

/** Told that something happened. */
interface Listener {
    fun onEvent()
}

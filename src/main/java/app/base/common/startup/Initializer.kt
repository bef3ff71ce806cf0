package app.base.common.startup

/** A part that the app's start sets going. */
interface Initializer {
    fun start()
}

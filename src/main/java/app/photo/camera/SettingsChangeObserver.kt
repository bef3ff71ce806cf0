package app.photo.camera

import android.database.ContentObserver
import android.os.Handler

/**
 * Forwards each content change's selfChange flag to the callback, on the given handler.
 */
class SettingsChangeObserver(val callback: (Boolean) -> Unit, handler: Handler) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        callback(selfChange)
    }
}

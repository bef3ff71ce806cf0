package app.preview.fusion3

import androidx.lifecycle.Observer
import app.player.controller.PlayStatus

/**
 * Observer that ignores the values it receives.
 */
internal object ResultObserver : Observer<PlayStatus> {
    /**
     * The body is empty, so every PlayStatus update is dropped.
     */
    override fun onChanged(value: PlayStatus) {
    }
}

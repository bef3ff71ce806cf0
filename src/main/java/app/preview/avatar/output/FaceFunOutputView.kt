package app.preview.avatar.output

import androidx.lifecycle.LifecycleOwner

/**
 * Output screen contract: video playback, save and remake toggles, the share targets, and a listener.
 */
interface FaceFunOutputView {
    fun playVideo(url: String, owner: LifecycleOwner)
    fun setSaveButtonEnabled(enabled: Boolean)
    fun setRemakeEnabled(enabled: Boolean)
    fun setShareVisible(visible: Boolean)
    fun setShareEnabled(enabled: Boolean)
    fun setListener(listener: FaceFunOutputListener)
}

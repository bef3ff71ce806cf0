/*
 * Observes playback status changes, logs each, and updates the fusion output's play icon and
 * progress from the status.
 */
package app.preview.avatar.output

import androidx.lifecycle.Observer
import app.base.log.VLog
import app.player.controller.PlayStatus

class PlaybackStateListener<T>(private val holder: PlaybackStateHolder) : Observer<T> {

    override fun onChanged(t: T) {
        val state = t as PlayStatus?
        VLog.getLogger(holder.avatarView).log("播放状态改变: $state")
        // Branches on the enum ordinal, so reordering the state constants changes behavior; any
        // other ordinal is only logged.
        when (state!!.state.ordinal) {
            2 -> holder.avatarView.binding.fusionOutput.updatePlayIcon(false)
            3 -> {
                holder.avatarView.binding.fusionOutput.updatePlayIcon(true)
                holder.avatarView.binding.fusionOutput.startProgressUpdates()
            }
        }
    }
}

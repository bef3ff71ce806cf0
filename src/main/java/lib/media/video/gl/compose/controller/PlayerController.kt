package lib.media.video.gl.compose.controller

import android.view.Surface
import com.google.android.exoplayer2.Player

/** Plays a compose view's videos: the player of each renderer tag shows on that tag's surface. */
class PlayerController(private val players: Map<Int, Player>) {

    fun setSurface(tag: Int, surface: Surface) {
        players[tag]?.setVideoSurface(surface)
    }

    fun resume() {
        players.values.forEach { it.play() }
    }
}

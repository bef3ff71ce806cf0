package com.mc.cpyr.amazing.player

/**
 * A video player's state. Listeners read the order: 2 paused, 3 playing.
 */
enum class PlayState {
    READY, BUFFERING, PAUSE, PLAYING, COMPLETE, ERROR, TRANSITION
}

package com.mc.cpyr.amazing.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.player.controller.VideoPlayerController

/** Ties a player to a page: it pauses with the page and is released when the page goes. */
class PlayerLifecycleObserver(private val controller: VideoPlayerController) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> controller.pause()
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                controller.player?.release()
                controller.player = null
            }
            else -> {}
        }
    }
}

package com.mc.cpyr.amazing.module_video.factory

import android.content.Context
import com.mc.cpyr.amazing.module_video.player.PreviewPlayer
import xyz.doikki.videoplayer.player.PlayerFactory

/** Makes the [PreviewPlayer]s of the preview feed's video view. */
class PreviewPlayerFactory : PlayerFactory<PreviewPlayer>() {
    override fun createPlayer(context: Context) = PreviewPlayer(context)
}

package com.mc.cpyr.amazing.module_video.player

import android.content.Context
import xyz.doikki.videoplayer.player.AndroidMediaPlayer

/** The preview feed's player: the platform media player behind DKPlayer's player interface. */
class PreviewPlayer(context: Context) : AndroidMediaPlayer(context)

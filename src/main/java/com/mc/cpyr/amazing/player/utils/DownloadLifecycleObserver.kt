/*
 * Ties the ExoPlayer download service to a lifecycle owner. Downloads resume when the owner
 * resumes and pause when it pauses. All downloads are removed when the owner is destroyed.
 */
package com.mc.cpyr.amazing.player.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.offline.DownloadService
import app.player.controller.service.PlayerDownloadService
import app.base.lib.core.app.holder.AppHolder

class DownloadLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                // The false flag sends each request as a normal service start, not a foreground
                // one. Every call uses the app-wide context from AppHolder.
                DownloadService.sendResumeDownloads(AppHolder.baseAppComponent.context(), PlayerDownloadService::class.java,false)
            }

            Lifecycle.Event.ON_PAUSE -> {
                DownloadService.sendPauseDownloads(AppHolder.baseAppComponent.context(),PlayerDownloadService::class.java,false)
            }

            Lifecycle.Event.ON_DESTROY -> DownloadService.sendRemoveAllDownloads(AppHolder.baseAppComponent.context(), PlayerDownloadService::class.java,false)
            else -> {}
        }
    }

}

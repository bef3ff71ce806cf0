/*
 * Supplies DownloadService with a manager that fetches over HTTP into the shared preview cache and
 * keeps its download index in a standalone database.
 */
package app.player.controller.service

import android.app.Notification
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.mc.cpyr.amazing.module_preview.viewmodel.PreviewFusionScanViewModel
import java.util.concurrent.Executor

/** Runs the players' downloads into their video cache, in the background (no notification, no scheduler). */
class PlayerDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {

    /**
     * The executor runs each download task directly on the thread that hands it over, with no pool
     * of its own.
     */
    override fun getDownloadManager() = DownloadManager(
        this, StandaloneDatabaseProvider(this), PreviewFusionScanViewModel.getCache(this),
        DefaultHttpDataSource.Factory(), Executor(Runnable::run)
    )

    /**
     * With no scheduler, no system job is arranged to restart the service when download
     * requirements are met.
     */
    override fun getScheduler(): Scheduler? = null

    /**
     * This throws if called; with FOREGROUND_NOTIFICATION_ID_NONE the service is not meant to ask
     * for a notification.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        error("runs in the background only")
}

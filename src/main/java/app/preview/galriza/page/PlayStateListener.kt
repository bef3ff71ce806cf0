/*
 * Restarts the current video when playback completes. It looks up the item at the fragment's
 * current position and reloads its URL from the video pool. Other state changes are ignored.
 */
package app.preview.galriza.page

import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * 监听播放器状态变化 播放完成之后, 重新开始播放.
 */
class PlayStateListener(val player: BaseVideoView<*>, val task: FaceFunStartRunnable) :
    BaseVideoView.OnStateChangeListener {

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onPlayStateChanged(playState: Int) {
        // 5 = 播放完成
        if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
            // A lookup that throws, such as one for a position out of range, becomes null, and the
            // video is not restarted.
            val any = runCatching {
                //获取单个数据.
                task.fragment.adapter.getItem(task.fragment.currentPosition)
            }.getOrNull()

            if (any != null) {
                val entity = any as GalriZaEntity
                // The player is released, given the pool's URL for this item, and then started
                // again.
                player.release()
                player.setUrl(task.fragment.videoPool.getPlayUrl(entity.aiVideo))
                player.start()
            }
        }
    }
}

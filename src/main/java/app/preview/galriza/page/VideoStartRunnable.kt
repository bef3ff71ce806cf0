/*
 * Wraps a VideoView start call as a Runnable so it can be posted.
 */
package app.preview.galriza.page

import xyz.doikki.videoplayer.player.VideoView

class VideoStartRunnable constructor(val videoView: VideoView): Runnable {

    override fun run() {
        videoView.start()
    }
}

/*
 * Reports a pause or play analytics event from the state before the click, then toggles playback
 * through the control wrapper.
 */
package app.preview.factory

import android.view.View
import app.common.core.util.stat.Analytics
import com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewVideoComponent

class VideoPlayClickListener(private val videoComponent: PreviewVideoComponent) : View.OnClickListener {
    override fun onClick(view: View) {
        if (videoComponent.controlWrapper?.isPlaying == true) {
            Analytics.ReportUtilEvent("Z_photo_preview_page_suspend_click")
        } else {
            // Also sent when the wrapper is null, though no toggle follows.
            Analytics.ReportUtilEvent("Z_photo_preview_page_play_click")
        }
        videoComponent.controlWrapper?.togglePlay()
    }
}

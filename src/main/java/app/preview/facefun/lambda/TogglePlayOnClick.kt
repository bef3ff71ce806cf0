/*
 * Click handler that toggles playback of the face-fun component.
 */
package app.preview.facefun.lambda

import android.view.View
import com.mc.cpyr.amazing.module_preview.facefun.view.widgets.component.PreviewFaceFunComponent

/**
 * 切换播放
 */
class TogglePlayOnClick(
    val component: PreviewFaceFunComponent
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Clicks are ignored while showUnlock is true, and nothing happens when controlWrapper is
        // null.
        if(!component.showUnlock) {
            component.controlWrapper?.isPlaying()
            component.controlWrapper?.togglePlay()
        }
    }
}

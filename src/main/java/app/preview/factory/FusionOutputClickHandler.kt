/*
 * Toggles playback on the fusion output component's view model: pauses while its player is
 * playing, otherwise plays.
 */
package app.preview.factory

import android.view.View
import com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewFusionOutputComponent

class FusionOutputClickHandler(
    private val component: PreviewFusionOutputComponent
) : (View) -> Unit {

    override fun invoke(it: View) {
        val controller = component.viewModel
        val player = controller?.player
        if (controller != null && player?.isPlaying == true) {
            controller.pause()
        } else {
            // Also runs when the player is null; a null view model does nothing.
            controller?.play()
        }
    }
}

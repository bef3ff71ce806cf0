/*
 * Toggles playback on the CH output component's view model: pauses while its player plays,
 * otherwise plays.
 */
package app.preview.factory

import android.view.View
import com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewFusionOutputCHComponent

class FusionOutputChClickHandler(
    private val component: PreviewFusionOutputCHComponent
) : (View) -> Unit {

    override fun invoke(it: View) {
        val controller = component.viewModel
        val player = controller?.player
        if (controller != null && player?.isPlaying == true) {
            controller.pause()
        } else {
            // Reached too when the player is null; a null view model does nothing.
            controller?.play()
        }
    }
}

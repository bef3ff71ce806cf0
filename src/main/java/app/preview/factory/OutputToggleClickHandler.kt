/*
 * Toggles play on the output component's control wrapper on click; a null wrapper does nothing.
 */
package app.preview.factory

import android.view.View
import com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewOutputComponent

class OutputToggleClickHandler(private val component: PreviewOutputComponent) : (View) -> Unit {

    override fun invoke(it: View) {
        component.controlWrapper?.togglePlay()
    }
}

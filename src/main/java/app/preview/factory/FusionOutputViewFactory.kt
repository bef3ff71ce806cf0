/*
 * Inflates the fusion output layout and returns it as a progress binding, aliased here as the
 * fusion output binding type, with its root attached to the component.
 */
package app.preview.factory

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.preview.R
import app.preview.databinding.PreviewProgressBinding as PreviewFusionOutputBindingBase
import com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewFusionOutputComponent

class FusionOutputViewFactory(private val component: PreviewFusionOutputComponent) : () -> Any {
    override fun invoke(): PreviewFusionOutputBindingBase {
        // Each call adds another inflated copy.
        return DataBindingUtil.inflate<PreviewFusionOutputBindingBase>(
            LayoutInflater.from(component.context),
            R.layout.preview_layout_fusion_output_component,
            component,
            true
        )
    }
}

/*
 * Inflates the fusion component layout through data binding, attaches its root directly to the
 * component as parent, and returns the binding.
 */
package app.preview.factory

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.preview.R
import app.preview.databinding.PreviewFusionBindingBase
import com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewFusionComponent

class FusionComponentViewFactory(private val component: PreviewFusionComponent) : () -> Any {
    override fun invoke(): PreviewFusionBindingBase {
        // Each call adds another inflated copy to the component.
        return DataBindingUtil.inflate<PreviewFusionBindingBase>(
            LayoutInflater.from(component.context),
            R.layout.preview_layout_fusion_component,
            component,
            true
        )
    }
}

/*
 * Inflates the CH fusion output layout through data binding as a progress binding, attaches its
 * root to the component, and returns the binding; each call adds another copy.
 */
package app.preview.factory

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.preview.R
import app.preview.databinding.PreviewProgressBinding
import com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewFusionOutputCHComponent

class FusionOutputChViewFactory(private val component: PreviewFusionOutputCHComponent) : () -> Any {
    override fun invoke(): PreviewProgressBinding {
        return DataBindingUtil.inflate<PreviewProgressBinding>(
            LayoutInflater.from(component.context),
            R.layout.preview_layout_fusion_output_component_ch,
            component,
            true
        )
    }
}

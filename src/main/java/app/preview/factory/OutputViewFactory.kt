/*
 * Inflates the output component layout through data binding, attaches the inflated root to the
 * component, and returns the binding; every call adds another inflated copy.
 */
package app.preview.factory

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.preview.R
import app.preview.databinding.PreviewOutputBindingBase
import com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewOutputComponent

class OutputViewFactory(private val component: PreviewOutputComponent) : () -> Any {
    override fun invoke(): PreviewOutputBindingBase {
        return DataBindingUtil.inflate<PreviewOutputBindingBase>(LayoutInflater.from(component.context), R.layout.preview_layout_output_component, component, true)
    }
}

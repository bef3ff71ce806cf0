/*
 * Inflates the video component layout through data binding, attaches its root to the component,
 * and returns the binding; every call adds another inflated copy.
 */
package app.preview.factory

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.preview.R
import app.preview.databinding.PreviewVideoBindingBase
import com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewVideoComponent

class VideoComponentViewFactory(private val component: PreviewVideoComponent) : () -> Any {
    override fun invoke(): PreviewVideoBindingBase {
        return DataBindingUtil.inflate<PreviewVideoBindingBase>(
            LayoutInflater.from(component.context),
            R.layout.preview_layout_video_component,
            component,
            true
        )
    }
}

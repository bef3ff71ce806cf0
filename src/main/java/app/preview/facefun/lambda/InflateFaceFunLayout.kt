/*
 * Inflates the face-fun component's data-binding layout on demand each time it is invoked.
 */
package app.preview.facefun.lambda

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.R
import app.preview.core.module.facefun.databinding.FusionFaceFunBinding as PreviewFaceFunLayoutBinding
import com.mc.cpyr.amazing.module_preview.facefun.view.widgets.component.PreviewFaceFunComponent

/**
 * Inflates the face-fun layout and attaches it to the component.
 */
class InflateFaceFunLayout(
    val component: PreviewFaceFunComponent
) :  ()-> PreviewFaceFunLayoutBinding {
    /**
     * Passing true attaches the inflated views to the component as their parent, so callers must
     * not add them again; the inflater uses the component's context.
     */
    override fun invoke(): PreviewFaceFunLayoutBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(component.context), R.layout.preview_layout_face_fun_component, component, true
        )
    }
}

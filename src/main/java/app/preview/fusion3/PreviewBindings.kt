/*
 * Gives typed access to the fusion page's binding through one cast.
 */
package app.preview.fusion3

import com.mc.cpyr.amazing.module_preview.databinding.VideoPreviewFragmentHomeBinding
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunFragment

/** The fusion page's views. */
object PreviewBindings {
    /**
     * Throws ClassCastException when the binding is of another class.
     */
    fun of(fragment: PreviewFaceFunFragment) = fragment.binding as VideoPreviewFragmentHomeBinding
}

/*
 * Toolbar return listener for the face-fun fragment that picks its action according to which
 * activity hosts the fragment.
 */
package app.preview.fusion3

import app.base.ui.FusionBackListener
import com.mc.cpyr.amazing.common.widgets.CommonToolbar
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunFragment
import app.preview.fusion.PreviewFusionActivity

internal class FusionReturnHandler(private val fragment: PreviewFaceFunFragment) :
    CommonToolbar.ReturnListener() {
    override fun onReturn() {
        // Inside PreviewFusionActivity, returning only turns loading off. Any other host gets
        // onBack only if it implements FusionBackListener; otherwise nothing happens.
        if (fragment.requireActivity() is PreviewFusionActivity) {
            fragment.scanViewModel.setLoading(false)
        } else {
            (fragment.activity as? FusionBackListener)?.onBack()
        }
    }
}

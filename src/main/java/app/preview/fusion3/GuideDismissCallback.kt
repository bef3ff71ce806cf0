package app.preview.fusion3

import com.mc.cpyr.amazing.module_preview.view.fragment.PreviewFragment

/**
 * Runs when the guide view is dismissed.
 */
internal class GuideDismissCallback(private val fragment: PreviewFragment) : () -> Unit {
    override fun invoke() {
        // The guide view is dismissed before the fragment hides its guide.
        fragment.guideView.dismiss("guideView.onDismissListener")
        fragment.hideGuide()
    }
}

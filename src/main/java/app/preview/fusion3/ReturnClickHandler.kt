/*
 * Toolbar return listener for the preview fragment that logs a return event and then finishes the
 * hosting activity.
 */
package app.preview.fusion3

import app.common.core.util.stat.Analytics
import com.mc.cpyr.amazing.common.widgets.CommonToolbar
import com.mc.cpyr.amazing.module_preview.view.fragment.PreviewFragment

internal class ReturnClickHandler(private val fragment: PreviewFragment) : CommonToolbar.ReturnListener() {
    override fun onReturn() {
        Analytics.onEvent("Z_photo_preview_page_return")
        fragment.requireActivity().finish()
    }
}

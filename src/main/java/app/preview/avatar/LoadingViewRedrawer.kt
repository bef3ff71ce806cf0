/*
 * Redraws a loading view once every frameDelay by reposting itself, and stops as soon as the view
 * is detached from its window.
 */
package app.preview.avatar

import com.mc.cpyr.amazing.module_preview.view.widgets.PreviewLoadingView

internal class LoadingViewRedrawer(
    private val view: PreviewLoadingView
) : Runnable {

    override fun run() {
        if (!view.isAttachedToWindow) {
            return
        }
        view.invalidate()
        view.postDelayed(this, view.frameDelay)
    }

}

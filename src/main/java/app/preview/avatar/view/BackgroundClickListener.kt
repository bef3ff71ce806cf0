/*
 * Handles background clicks by ignoring the clicked view and only writing a log line through
 * view.logger.
 */
package app.preview.avatar.view

import android.view.View
import com.mc.cpyr.amazing.module_preview.facefun.view.widgets.PreviewVideoAvatarCacheView

class BackgroundClickListener(val view: PreviewVideoAvatarCacheView) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        view.logger.log("点击了背景")
    }
}

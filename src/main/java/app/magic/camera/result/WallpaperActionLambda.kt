/*
 * Click handler that ignores the clicked view and sends a local broadcast with action
 * "m_action_wallpaper" through LocalBroadcastManager.
 */
package app.magic.camera.result

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.lib.core.app.holder.AppHolder

internal object WallpaperActionLambda : (View) -> Unit {

    override fun invoke(it: View) {
        LocalBroadcastManager.getInstance(AppHolder.baseAppComponent.context())
            .sendBroadcast(Intent("m_action_wallpaper"))
    }
}

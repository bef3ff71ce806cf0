package com.mc.cpyr.amazing.profile.view.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.base.lib.core.app.holder.AppHolder
import com.app.main.menu.StaticMenuAction

/** The about page's rows: the two open their web page; the contact row acts by a long click only. */
enum class AboutAction(private val url: String?) : Runnable {
    USER_AGREEMENT(StaticMenuAction.TERMS_OF_SERVICE.url),
    PRIVACY_POLICY(StaticMenuAction.PRIVACY_POLICY.url),
    CONTACT_US(null);

    override fun run() {
        url ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            AppHolder.baseAppComponent.context().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No browser on the device.
        }
    }
}

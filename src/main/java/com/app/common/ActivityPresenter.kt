package com.app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens what a screen hands on to other apps: web pages, the store and mail. */
class ActivityPresenter(private val activity: Activity) {

    fun openWeb(url: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** The app's page in the store, where a newer version is had. */
    fun openStore() = openWeb("https://play.google.com/store/apps/details?id=${activity.packageName}")

    fun sendMail(address: String) = start(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))

    private fun start(intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles it.
        }
    }
}

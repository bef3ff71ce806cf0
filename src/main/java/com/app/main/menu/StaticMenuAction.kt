package com.app.main.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/** Drawer rows that open a fixed web page. */
enum class StaticMenuAction(val url: String) : View.OnClickListener {
    TERMS_OF_SERVICE("https://www.app.example/terms"),
    PRIVACY_POLICY("https://www.app.example/privacy");

    override fun onClick(v: View) {
        try {
            v.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No browser on the device.
        }
    }
}

package com.mc.cpyr.amazing.common.util

import android.content.Intent
import android.content.pm.ResolveInfo
import app.base.lib.core.app.holder.AppHolder

/** The installed apps that take a shared video (ACTION_SEND of any video type). */
object ShareHelper {

    fun getShareApps(): List<ResolveInfo> {
        val intent = Intent(Intent.ACTION_SEND).setType("video/*")
        return AppHolder.baseAppComponent.application().packageManager.queryIntentActivities(intent, 0)
    }

    /** The share activity of the app [pkg], or null when it is not installed. */
    fun findShareApp(pkg: String): ResolveInfo? =
        getShareApps().firstOrNull { it.activityInfo.packageName == pkg }
}

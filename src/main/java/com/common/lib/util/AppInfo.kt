package com.common.lib.util

import app.base.lib.core.app.holder.AppHolder

/** Facts about the installed app. */
object AppInfo {

    @JvmStatic
    fun getVersionName(): String {
        val context = AppHolder.baseAppComponent.context()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}

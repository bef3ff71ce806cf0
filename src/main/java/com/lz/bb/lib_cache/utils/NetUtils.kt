package com.lz.bb.lib_cache.utils

import android.content.Context
import android.net.ConnectivityManager
import app.base.lib.core.app.holder.AppHolder

/** The device's network state. */
object NetUtils {

    enum class NetType(val type: Int) {
        Wifi(ConnectivityManager.TYPE_WIFI),
        Wired(ConnectivityManager.TYPE_ETHERNET),
        Mobile(ConnectivityManager.TYPE_MOBILE)
    }

    /** Whether a network of [type] is connected. */
    @Suppress("DEPRECATION")
    fun isConnected(type: NetType): Boolean {
        val manager = AppHolder.baseAppComponent.context()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo ?: return false
        return info.isConnected && info.type == type.type
    }
}

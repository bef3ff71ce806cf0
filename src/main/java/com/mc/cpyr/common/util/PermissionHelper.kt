package com.mc.cpyr.common.util

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions on behalf of a fragment: [callback] gets true when all are granted
 * (at once when they already are), false when any is refused.
 */
object PermissionHelper {

    private const val TAG = "permission_helper"

    fun requestPermission(fragment: Fragment, permissions: Array<String>, callback: (Boolean) -> Unit) {
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            callback(true)
            return
        }
        val manager = fragment.childFragmentManager
        (manager.findFragmentByTag(TAG) as? RequestFragment)?.let { manager.beginTransaction().remove(it).commitNow() }
        val request = RequestFragment().also { it.callback = callback }
        manager.beginTransaction().add(request, TAG).commitNow()
        @Suppress("DEPRECATION")
        request.requestPermissions(permissions, 1)
    }

    /** A view-less fragment that receives the answer. */
    class RequestFragment : Fragment() {
        var callback: ((Boolean) -> Unit)? = null

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            callback?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            callback = null
        }
    }
}

package com.ext.ktx.util

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common.executor.LifecycleExecutor

/** View helpers: jobs run while a page is started, and taking a view off its parent. */
object ViewExt {

    @JvmStatic
    fun with(fragment: Fragment) = LifecycleExecutor.of(fragment)

    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

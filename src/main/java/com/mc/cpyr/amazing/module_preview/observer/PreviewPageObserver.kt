/*
 * Keeps one shared flag that a lifecycle's resume sets and its pause clears, for every owner
 * registered with the single instance.
 */
package com.mc.cpyr.amazing.module_preview.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.base.log.VLog

/** Follows the preview pages: [shown] while one of them is on screen. */
class PreviewPageObserver private constructor() : LifecycleEventObserver {

    companion object {
        @JvmStatic
        val instance = PreviewPageObserver()
    }

    var shown = false
        private set

    /**
     * All owners write the same flag, so a pause from one page clears it even while another page
     * is still resumed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            shown = true
            VLog.tag("PreviewPage").d("shown: ${source.javaClass.simpleName}")
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            shown = false
        }
    }
}

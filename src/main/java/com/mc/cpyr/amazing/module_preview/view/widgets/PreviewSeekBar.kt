/*
 * Installs one fixed change listener on itself at construction and forwards each progress,
 * start-tracking and stop-tracking call to whatever listener the weak reference from
 * setListenerAdapterRef still holds.
 */
package com.mc.cpyr.amazing.module_preview.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import java.lang.ref.WeakReference

/**
 * The players' seek bar: it hands its changes to a listener it holds only weakly, so the bar keeps
 * no player component alive.
 */
class PreviewSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    private var listenerRef: WeakReference<out OnSeekBarChangeListener>? = null

    init {
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Before a reference is set, or once its listener is collected, the call is
                // dropped silently.
                listenerRef?.get()?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                listenerRef?.get()?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listenerRef?.get()?.onStopTrackingTouch(seekBar)
            }
        })
    }

    fun setListenerAdapterRef(ref: WeakReference<out OnSeekBarChangeListener>) {
        // The caller must keep its own strong reference to the listener, or the listener may be
        // collected and the bar goes quiet.
        listenerRef = ref
    }
}

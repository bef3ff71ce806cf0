/*
 * Stand-in for the private scenes SDK's TA event channel (com.tz.scenes, not served): the SDK posts
 * a TA event's value to [channel], whose observers get it on the main thread. Nothing here posts
 * one on its own; the SDK would.
 */
package com.tz.scenes.impl.manager.event

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArrayList

object TaEvent {

    class Channel<T> {
        private val observers = CopyOnWriteArrayList<Observer<T>>()
        private val main = Handler(Looper.getMainLooper())

        fun observe(observer: Observer<T>) {
            observers.add(observer)
        }

        fun post(value: T) {
            main.post { observers.forEach { it.onChanged(value) } }
        }
    }

    @JvmField
    val channel = Channel<String>()
}

/*
 * Stand-in for the countdown of the private base library com.mckj.baselib, which no registry
 * serves: counts [period] down to 1 in steps of [interval] (seconds, after [delay] seconds),
 * telling each value to the subscriber, then calls the finish subscriber; stops with
 * [lifecycleOwner].
 */
package com.mckj.baselib.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Counter(
    private val period: Long,
    private val lifecycleOwner: LifecycleOwner,
    private val delay: Long,
    private val interval: Long
) {
    private var onTick: (Long) -> Unit = {}
    private var onFinish: () -> Unit = {}

    fun subscribe(block: (Long) -> Unit): Counter = apply { onTick = block }

    fun subscribeFinish(block: () -> Unit): Counter = apply { onFinish = block }

    fun start() {
        lifecycleOwner.lifecycleScope.launch {
            delay(delay * 1000)
            var left = period
            while (left > 0) {
                onTick(left)
                delay(interval * 1000)
                left -= interval
            }
            onFinish()
        }
    }
}

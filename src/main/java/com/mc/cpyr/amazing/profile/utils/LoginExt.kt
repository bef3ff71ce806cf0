/*
 * Collects the flow in the caller's coroutine, running action on each value until the flow
 * completes.
 */
package com.mc.cpyr.amazing.profile.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun <T> Flow<T>.launch(action: suspend (T) -> Unit) {
    collect {
        action(it)
    }
}

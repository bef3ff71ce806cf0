/*
 * Callback that receives a View with a Boolean state and returns a Boolean.
 */
package com.bramerel.core.popup.listener

import android.view.View

interface ViewStateListener {
    fun onViewState(v: View, state: Boolean): Boolean
}

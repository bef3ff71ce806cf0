/*
 * Click callback that takes the clicked View and returns a Boolean result.
 */
package com.bramerel.core.popup.listener

import android.view.View

interface ClickListener {
    fun onClick(v: View): Boolean
}

/*
 * Callbacks for when a popup is shown and when it is dismissed.
 */
package com.bramerel.core.popup.listener

interface PopupListener {
    fun onShow()
    fun onDismiss()
}

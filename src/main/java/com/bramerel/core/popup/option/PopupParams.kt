/*
 * Mutable popup settings, exposed to Java as plain fields through JvmField. By default the popup
 * is visible and not focusable, and it has no anchor view.
 */
package com.bramerel.core.popup.option

import android.view.View

class PopupParams {
    @JvmField var anchorView: View? = null
    @JvmField var visible = true
    @JvmField var anchor = 0
    @JvmField var fitPosition = 0
    @JvmField var alpha = 255
    @JvmField var xOffset = 0
    @JvmField var focusable = false
}

package lib.base.ui.util

import android.view.ViewGroup

/** Sizes shared by the dialogs. */
object DialogConfig {
    /** Dialogs span the screen's width. */
    fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}

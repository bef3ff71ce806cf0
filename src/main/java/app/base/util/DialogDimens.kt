package app.base.util

import android.view.ViewGroup

/** The size of the app's small dialogs: as large as their content. */
object DialogDimens {
    fun width(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    fun height(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}

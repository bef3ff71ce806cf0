package app.base.lib.core.app.holder

import androidx.annotation.StringRes

/**
 * Holds what the whole app shares; the Application fills [baseAppComponent] at start.
 */
object AppHolder {

    @JvmStatic
    lateinit var baseAppComponent: BaseAppComponent

    @JvmStatic
    fun getString(@StringRes resId: Int): String = baseAppComponent.getContext().getString(resId)
}

package app.core.home.exit

import android.content.Intent
import app.base.lib.core.app.holder.AppHolder

/** Leaves the app's pages for the device's home screen. */
class ExitHelper private constructor() {

    /** Opens the home screen, unless [ignoreHome]. */
    fun exit(ignoreHome: Boolean) {
        if (ignoreHome) return
        val home = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppHolder.baseAppComponent.context().startActivity(home)
    }

    companion object {
        private val instance = ExitHelper()

        @JvmStatic
        fun get(): ExitHelper = instance
    }
}

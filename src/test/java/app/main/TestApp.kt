package app.main

import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Robolectric starts a new Application for every test in one process, while ARouter keeps static
 * state: close the previous run (possible only in debug mode) so that App's init runs in full.
 */
class TestApp : App() {
    override fun onCreate() {
        ARouter.openDebug()
        try {
            ARouter.getInstance().destroy()
        } catch (notInitialised: InitException) {
            // the first run: there is nothing to close
        }
        super.onCreate()
    }
}

package app.main

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The program's start: sets going what the whole app needs before any page opens.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
    }
}

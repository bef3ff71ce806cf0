package app.main

import android.app.Application
import app.ad.manager.AdManager
import app.ad.manager.DefaultAdApi
import app.battery.BatteryMonitor
import app.preview.fusion.viewmodel.PreviewFusionGlobals
import app.trigger.ta.TaDialogTrigger
import app.base.lib.core.app.holder.AppHolder
import app.base.lib.core.app.holder.BaseAppComponent
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

/**
 * The program's start: sets going what the whole app needs before any page opens.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppHolder.baseAppComponent = BaseAppComponent(this)
        MMKV.initialize(this)
        ARouter.init(this)
        AdManager.getInstance().api = DefaultAdApi
        BatteryMonitor.start()
        PreviewFusionGlobals.fusionRepository
        triggers
    }

    companion object {
        /** The scene triggers, registered once per process. */
        private val triggers by lazy { listOf(TaDialogTrigger()).onEach { it.register() } }
    }
}

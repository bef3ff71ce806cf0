package com.app.main.home

import androidx.lifecycle.Observer
import app.base.log.VLog
import app.common.core.util.Checker
import app.main.MainActivity
import com.app.common.config.FeatureSwitch
import com.app.common.config.TabConfigRepository
import com.app.kits.main.MainViewModel

/** Puts a loaded remote config into force: the restriction switch, the block lists and the tab list. */
class ConfigObserver(private val activity: MainActivity) : Observer<MainViewModel.Config> {
    override fun onChanged(config: MainViewModel.Config) {
        VLog.log(activity.localClassName, "remote config: restricted=${config.restricted}")
        FeatureSwitch.restricted = config.restricted
        Checker.lists = config.blocked
        TabConfigRepository.instance.update(config.tabs)
    }
}

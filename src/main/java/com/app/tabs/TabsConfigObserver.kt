package com.app.tabs

import androidx.lifecycle.Observer
import com.app.core.tabopt.TabOptManager
import com.tz.gg.kits.newtab.TabsManager

/** Gives the tabs the titles of the remote tab list and rebuilds them. */
class TabsConfigObserver(private val manager: TabsManager) : Observer<TabOptManager.TabList> {
    override fun onChanged(config: TabOptManager.TabList) {
        val tabs = TabOptManager.instance.tabItems
        config.items?.forEach { item -> item.title?.let { tabs[item.type]?.title = it } }
        manager.refreshTabs()
    }
}

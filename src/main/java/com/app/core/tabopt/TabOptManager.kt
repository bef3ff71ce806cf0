package com.app.core.tabopt

import app.base.lib.core.app.holder.AppHolder
import app.main.R
import com.app.common.config.TabConfigRepository
import com.app.tabs.TabItem
import com.google.gson.Gson

/**
 * Knows every tab class by its type, and the tab list in force: the remote config's once it has
 * been loaded, else the default that ships as res/raw/default_tabs (the same format).
 */
class TabOptManager {

    class TabList(val items: List<Item>?)

    class Item(val type: Int, val title: String?, val hideFlag: Int)

    val tabItems = HashMap<Int, TabItem>()

    val defaultTab: TabList?
        get() = TabConfigRepository.instance.tabConfig().value ?: shipped

    private val shipped: TabList? by lazy {
        AppHolder.baseAppComponent.getContext().resources.openRawResource(R.raw.default_tabs)
            .reader().use { Gson().fromJson(it, TabList::class.java) }
    }

    /** A later tab of the same type replaces the earlier one. */
    fun register(tab: TabItem) {
        tabItems[tab.type] = tab
    }

    companion object {
        val instance = TabOptManager()
    }
}

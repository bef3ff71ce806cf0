package com.app.kits.tabs

import com.app.tabs.TabItem

/** Told when the user selects a bottom tab. */
interface TabsListener {
    fun onTabSelected(position: Int, tab: TabItem?)
}

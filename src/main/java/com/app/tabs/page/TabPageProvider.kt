package com.app.tabs.page

import androidx.fragment.app.Fragment
import com.app.tabs.TabItem

/** Gives each tab its page through [func]; a tab without a page gets an empty one. */
class TabPageProvider {

    var func: ((TabItem) -> Fragment?)? = null

    fun page(tab: TabItem): Fragment = func?.invoke(tab) ?: Fragment()

    companion object {
        val instance = TabPageProvider()
    }
}

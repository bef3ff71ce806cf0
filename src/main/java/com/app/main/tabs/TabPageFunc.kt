package com.app.main.tabs

import androidx.fragment.app.Fragment
import app.common.core.nav.tab.item.NavItem
import app.nav.base.NavTab
import com.app.tabs.TabItem

/**
 * A tab's page as its scheme gives it: a NavItem's route, else its fragment; a NavTab's
 * fragment, else its routed factory.
 */
object TabPageFunc : (TabItem) -> Fragment? {
    override fun invoke(tab: TabItem): Fragment? = when (tab) {
        is NavItem -> tab.route()?.get() ?: tab.createFragment()
        is NavTab -> tab.getFragment() ?: tab.createFragment()?.get()
        else -> null
    }
}

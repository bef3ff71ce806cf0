/*
 * Declares a routed navigation tab whose createFragment has a side effect: it writes a value to
 * the key-value store and then returns null, so the route stays its only page reference.
 */
package app.home.tabs

import android.shell.app.R

import androidx.fragment.app.Fragment

import router.core.api.provider.PageProvider

import app.common.core.nav.tab.item.NavItem

import app.common.core.nav.route.Route

import app.common.core.util.stat.Analytics

import app.base.storage.KeyValueStore

class CleanNavItem : NavItem() {

    override fun getType(): Int {
        return 1000
    }

    override fun route(): PageProvider<Fragment>? {
        return Route("/cleanupx/fragment/home")
    }

    override fun title(): String {
        return "清理"
    }

    override fun iconRes(): Int {
        return R.drawable.ic_nav_clean
    }

    override fun createFragment(): Fragment? {
        // Stores 2 under "text:scale:level" every time createFragment runs, overwriting any
        // earlier value; the write happens even though no fragment is returned.
        KeyValueStore.mmkv
            .encode("text:scale:level", 2)
        return null
    }

    override fun trackClick() {
        Analytics.onEvent("nav_clean_click")
    }

}

/*
 * Declares a routed tab with a lowercase literal title and a click event named nav_home_click,
 * which differs from AnswerNavItem's Z_nav_home_click only by its prefix, so the two report under
 * different event names.
 */
package app.home.tabs

import android.shell.app.R

import androidx.fragment.app.Fragment

import router.core.api.provider.PageProvider

import app.common.core.nav.tab.item.NavItem

import app.common.core.nav.route.Route

import app.common.core.util.stat.Analytics

class WifiNavItem : NavItem() {

    override fun getType(): Int {
        return 100
    }

    override fun route(): PageProvider<Fragment>? {
        return Route("/d_wi/fragment/home")
    }

    override fun title(): String {
        return "wifi"
    }

    override fun iconRes(): Int {
        return R.drawable.ic_nav_wifi
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun trackClick() {
        Analytics.onEvent("nav_home_click")
    }

}

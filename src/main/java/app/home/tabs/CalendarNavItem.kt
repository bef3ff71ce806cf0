/*
 * Supplies one tab's NavItem values: type code 601, a Route path, a literal title, an icon and a
 * click event. Like the other routed items, it builds no fragment itself and returns null from
 * createFragment.
 */
package app.home.tabs

import android.shell.app.R

import androidx.fragment.app.Fragment

import router.core.api.provider.PageProvider

import app.common.core.nav.tab.item.NavItem

import app.common.core.nav.route.Route

import app.common.core.util.stat.Analytics

class CalendarNavItem : NavItem() {

    override fun getType(): Int {
        return 601
    }

    override fun route(): PageProvider<Fragment>? {
        return Route("/calendar/constellation/fragment")
    }

    override fun title(): String {
        return "运势"
    }

    override fun iconRes(): Int {
        return R.drawable.ic_nav_fortune
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun trackClick() {
        Analytics.onEvent("nav_calendar_lucky_click")
    }

}

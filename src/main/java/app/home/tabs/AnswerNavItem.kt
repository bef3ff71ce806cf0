/*
 * Describes one navigation tab as a NavItem with a fixed type code, a Route to a path, a
 * hard-coded title, a drawable icon and a click analytics event; createFragment returns null, so
 * the route is its only page reference.
 */
package app.home.tabs

import android.shell.app.R

import androidx.fragment.app.Fragment

import router.core.api.provider.PageProvider

import app.common.core.nav.tab.item.NavItem

import app.common.core.nav.route.Route

import app.common.core.util.stat.Analytics

class AnswerNavItem : NavItem() {

    override fun getType(): Int {
        return 1200
    }

    override fun route(): PageProvider<Fragment>? {
        return Route("/answer/fragment/home")
    }

    override fun title(): String {
        return "答题"
    }

    override fun iconRes(): Int {
        return R.drawable.ic_nav_answer
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun trackClick() {
        Analytics.onEvent("Z_nav_home_click")
    }

}

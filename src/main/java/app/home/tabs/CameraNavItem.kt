/*
 * Declares a routed navigation tab that, unlike the items with literal titles, reads its title
 * from the nav_camera string resource through AppHolder, so the shown text comes from the app's
 * resources rather than the code. createFragment returns null, leaving the route as its page
 * reference.
 */
package app.home.tabs

import android.shell.app.R

import androidx.fragment.app.Fragment

import router.core.api.provider.PageProvider

import app.common.core.nav.tab.item.NavItem

import app.common.core.nav.route.Route

import app.common.core.util.stat.Analytics

import app.base.lib.core.app.holder.AppHolder

class CameraNavItem : NavItem() {

    override fun getType(): Int {
        return 704
    }

    override fun route(): PageProvider<Fragment>? {
        return Route("/magic/camera/gp/home")
    }

    override fun title(): String {
        return AppHolder.getString(R.string.nav_camera)
    }

    override fun iconRes(): Int {
        return R.drawable.ic_nav_camera
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun trackClick() {
        Analytics.onEvent("nav_camera_click")
    }

}

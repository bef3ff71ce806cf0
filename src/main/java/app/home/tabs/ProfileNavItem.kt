/*
 * Declares a tab with no route that constructs a new ProfileFragment on each createFragment call,
 * uses a hard-coded title and sends no analytics event on click.
 */
package app.home.tabs

import android.shell.app.R

import androidx.fragment.app.Fragment

import com.mc.cpyr.amazing.profile.view.ProfileFragment

import router.core.api.provider.PageProvider

import app.common.core.nav.tab.item.NavItem

class ProfileNavItem : NavItem() {

    override fun getType(): Int {
        return 21
    }

    override fun route(): PageProvider<Fragment>? {
        return null
    }

    override fun title(): String {
        return "我的"
    }

    override fun iconRes(): Int {
        return R.drawable.ic_nav_profile
    }

    override fun createFragment(): Fragment? {
        return ProfileFragment()
    }

    /**
     * Left empty, so tapping this tab records nothing, unlike the other NavItem subclasses here,
     * each of which calls Analytics.onEvent.
     */
    override fun trackClick() {
        //do nothing
    }

}

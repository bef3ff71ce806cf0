/*
 * Declares a routed tab whose visibility depends only on FeatureSwitch restricted mode; it adds
 * none of the source, device, network or config checks VideoNavItem uses, so outside restricted
 * mode it is always enabled.
 */
package app.home.tabs

import android.shell.app.R

import androidx.fragment.app.Fragment

import router.core.api.provider.PageProvider

import app.common.core.nav.tab.item.NavItem

import app.common.core.nav.route.Route

import app.common.core.util.stat.Analytics

import com.app.common.config.FeatureSwitch

class WalkNavItem : NavItem() {

    /**
     * Type code 1300 is not reused by any other item here.
     */
    override fun getType(): Int {
        return 1300
    }

    override fun route(): PageProvider<Fragment>? {
        return Route("/walk/fm/home")
    }

    override fun title(): String {
        return "走路"
    }

    override fun iconRes(): Int {
        return R.drawable.ic_nav_walk
    }

    /**
     * Hidden whenever FeatureSwitch reports restricted mode; VideoNavItem also returns false in that
     * case.
     */
    override fun isEnabled(): Boolean {
        return FeatureSwitch.isRestricted().not()
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun trackClick() {
        Analytics.onEvent("nav_running")
    }

}

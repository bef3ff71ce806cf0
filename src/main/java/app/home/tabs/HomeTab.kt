/*
 * Declares a navigation tab that records a click event and hands its page over as a route-path
 * factory, while getFragment yields null.
 */
package app.home.tabs

import android.toolbox.app.R
import androidx.fragment.app.Fragment
import app.nav.base.NavTab
import router.core.api.provider.PageProvider as Factory
import app.common.core.nav.route.Route as RouteFragmentFactory
import app.common.core.util.stat.Analytics

class HomeTab : NavTab() {


    override fun OnClick() {
        Analytics.track("nav_home_click")
    }

    /**
     * The route is wrapped in a new factory on each call rather than cached in a field.
     */
    override fun createFragment(): Factory<Fragment> =
            RouteFragmentFactory("/c_wi/fragment/home_red_envelope")


    override fun getType(): Int = 101
    override fun getFragment(): Fragment? = null
    override fun getTitle(): String = "wifi"
    override fun getIcon(): Int {
        return R.drawable.mix
    }
}

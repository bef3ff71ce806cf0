/*
 * Declares a navigation tab that sends a click event to Analytics and supplies its page through a
 * route-path factory instead of a fragment instance.
 */
package app.home.tabs

import android.toolbox.app.R
import androidx.fragment.app.Fragment
import app.nav.base.NavTab
import router.core.api.provider.PageProvider as Factory
import app.common.core.nav.route.Route as RouteFragmentFactory
import app.common.core.util.stat.Analytics

class CleanTab : NavTab() {


    override fun OnClick() {
        Analytics.track("nav_clean_click")
    }

    /**
     * getFragment returns null, so this route factory is the only page source this class offers.
     */
    override fun createFragment(): Factory<Fragment> =
        RouteFragmentFactory("/v_cl/fragment/home")

    override fun getType(): Int = 300
    override fun getFragment(): Fragment? = null
    override fun getTitle(): String = "清理"
    override fun getIcon(): Int = R.drawable.zmp
}

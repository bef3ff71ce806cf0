/*
 * Declares a navigation tab that tracks taps under its own event name and exposes its page only
 * through a route-path factory.
 */
package app.home.tabs

import android.toolbox.app.R
import androidx.fragment.app.Fragment
import app.nav.base.NavTab
import router.core.api.provider.PageProvider as Factory
import app.common.core.nav.route.Route as RouteFragmentFactory
import app.common.core.util.stat.Analytics

class MineTab : NavTab() {


    override fun OnClick() {
        Analytics.track("nav_my_click")
    }

    override fun createFragment(): Factory<Fragment> =
        RouteFragmentFactory("/mine/fragment/home")

    /**
     * The type codes differ across the tabs in this package, for example 102 here and 101 for
     * HomeTab.
     */
    override fun getType(): Int = 102
    override fun getFragment(): Fragment? = null
    override fun getTitle(): String = "我的"
    override fun getIcon(): Int = R.drawable.i3g

}

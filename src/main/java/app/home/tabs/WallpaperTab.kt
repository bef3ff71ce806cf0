/*
 * Declares a navigation tab that reports taps to Analytics and supplies its wallpaper page via a
 * route-path factory, with no direct fragment.
 */
package app.home.tabs

import android.toolbox.app.R
import androidx.fragment.app.Fragment
import app.nav.base.NavTab
import router.core.api.provider.PageProvider as Factory
import app.common.core.nav.route.Route as RouteFragmentFactory
import app.common.core.util.stat.Analytics

class WallpaperTab : NavTab() {


    override fun OnClick() {
        Analytics.track("nav_wallpaper_click")
    }

    override fun createFragment(): Factory<Fragment> = RouteFragmentFactory("/wallpaper/main")

    /**
     * getFragment returns null, which leaves the route factory above as this tab's only page
     * source.
     */
    override fun getType(): Int = 701
    override fun getFragment(): Fragment? = null
    override fun getTitle(): String = "壁纸"
    override fun getIcon(): Int = R.drawable.cc0
}

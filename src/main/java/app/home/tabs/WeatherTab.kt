/*
 * Declares a navigation tab that sends a click event to Analytics and provides its weather page
 * through a route-path factory, not a fragment instance.
 */
package app.home.tabs

import android.toolbox.app.R
import androidx.fragment.app.Fragment
import app.nav.base.NavTab
import router.core.api.provider.PageProvider as Factory
import app.common.core.nav.route.Route as RouteFragmentFactory
import app.common.core.util.stat.Analytics

class WeatherTab : NavTab() {


    override fun OnClick() {
        Analytics.track("nav_weather_click")
    }

    /**
     * A new factory is returned on every call, and because getFragment returns null, this tab's
     * page comes only through it.
     */
    override fun createFragment(): Factory<Fragment> =
        RouteFragmentFactory("/composeWeather/home/fragment")

    override fun getType(): Int = 1500
    override fun getFragment(): Fragment? = null
    override fun getTitle(): String = "天气"
    override fun getIcon(): Int = R.drawable.ofl
}

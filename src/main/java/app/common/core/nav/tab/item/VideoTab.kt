package app.common.core.nav.tab.item

import androidx.fragment.app.Fragment
import app.common.core.util.stat.Analytics

/** The video tab of the NavItem scheme: its title and click tracking; type, route and rules come from the subclass. */
abstract class VideoTab : NavItem() {

    override fun title(): String = "视频"

    override fun createFragment(): Fragment? = null

    override fun trackClick() {
        Analytics.onEvent("nav_video_click")
    }
}

package app.home.tabs

import androidx.fragment.app.Fragment
import app.common.core.util.stat.Analytics
import app.nav.base.NavTab

/** The news tab's base: its title and click tracking; type, icon, page and rules come from the subclass. */
abstract class NewsTab2 : NavTab() {

    override fun OnClick() {
        Analytics.track("nav_news_click")
    }

    override fun getFragment(): Fragment? = null

    override fun getTitle(): String = "新闻"
}

package app.common.core.nav.tab.item

import androidx.fragment.app.Fragment
import com.app.tabs.TabItem
import router.core.api.provider.PageProvider

/** A tab whose page is its route, else its fragment; a disabled one is not shown. */
abstract class NavItem : TabItem() {

    abstract fun route(): PageProvider<Fragment>?

    abstract fun title(): String

    abstract fun iconRes(): Int

    abstract fun createFragment(): Fragment?

    abstract fun trackClick()

    open fun isEnabled(): Boolean = true

    override fun defaultTitle(): String = title()

    override fun getIcon(): Int = iconRes()

    override fun isVisible(): Boolean = isEnabled()

    override fun onSelected() = trackClick()
}

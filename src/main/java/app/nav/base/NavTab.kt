package app.nav.base

import androidx.fragment.app.Fragment
import com.app.tabs.TabItem
import router.core.api.provider.PageProvider

/** A tab whose type, title and icon are fixed; its page is its fragment, else its routed factory. */
abstract class NavTab : TabItem() {

    abstract fun OnClick()

    abstract fun createFragment(): PageProvider<Fragment>?

    abstract fun getFragment(): Fragment?

    abstract override fun getTitle(): String

    override fun defaultTitle(): String = title

    override fun onSelected() = OnClick()
}

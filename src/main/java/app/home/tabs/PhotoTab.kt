/*
 * Declares a navigation tab that tracks taps in Analytics and, unlike the route-based tabs here,
 * builds its page directly as a PhotoFragment.
 */
package app.home.tabs

import android.toolbox.app.R
import androidx.fragment.app.Fragment
import app.nav.base.NavTab
import router.core.api.provider.PageProvider as Factory
import app.photo.PhotoFragment
import app.common.core.util.stat.Analytics

class PhotoTab : NavTab() {


    override fun OnClick() {
        Analytics.track("Z_photo_navigation_photo")
    }


    override fun getType(): Int = 20
    /**
     * A new PhotoFragment is created on every call, and createFragment returns null for this tab.
     */
    override fun getFragment(): Fragment?  = PhotoFragment()
    override fun createFragment(): Factory<Fragment>? = null
    override fun getTitle(): String = "首页"
    override fun getIcon(): Int = R.drawable.ji7

}

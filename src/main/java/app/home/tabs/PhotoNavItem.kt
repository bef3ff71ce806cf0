/*
 * Declares a tab that has no route and builds its page directly: createFragment returns the result
 * of PreviewFusionHomeFragment.newInstance(), while the title comes from the nav_photo string
 * resource.
 */
package app.home.tabs

import android.shell.app.R

import androidx.fragment.app.Fragment

import router.core.api.provider.PageProvider

import app.common.core.nav.tab.item.NavItem

import app.common.core.util.stat.Analytics

import app.base.lib.core.app.holder.AppHolder

import app.preview.fusion3.PreviewFusionHomeFragment

class PhotoNavItem : NavItem() {

    override fun getType(): Int {
        return 22
    }

    /**
     * Null here pairs with the non-null createFragment below; the routed items do the opposite.
     */
    override fun route(): PageProvider<Fragment>? {
        return null
    }

    override fun title(): String {
        return AppHolder.getString(R.string.nav_photo)
    }

    override fun iconRes(): Int {
        return R.drawable.ic_nav_photo
    }

    override fun createFragment(): Fragment? {
        return PreviewFusionHomeFragment.newInstance()
    }

    override fun trackClick() {
        Analytics.onEvent("Z_photo_navigation_photo")
    }

}

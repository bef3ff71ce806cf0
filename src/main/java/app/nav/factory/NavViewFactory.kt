/*
 * Builds a new NavItemView on each call and copies the item's iconRes and title into it, so the
 * view keeps those values as they were read at creation.
 */
package app.nav.factory

import android.content.Context

import app.widget.adapter.creator.ItemViewCreator

import app.common.core.nav.tab.item.NavItem

import app.main.home.page.ui.tab.bar.view.NavItemView

object NavViewFactory : ItemViewCreator<Context, Any?, NavItem, NavItemView> {

    override fun create(context: Context, parent: Any?, item: NavItem): NavItemView {
        val navView = NavItemView(context)
        navView.mResId = item.iconRes()
        navView.mName = item.title()
        return navView
    }

}

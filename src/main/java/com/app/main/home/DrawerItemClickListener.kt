package com.app.main.home

import android.view.View
import app.common.core.util.stat.Analytics
import com.app.main.drawer.DrawerMenuAdapter
import com.app.main.drawer.DrawerMenuItem

/** Logs the tapped settings row and runs its action. */
object DrawerItemClickListener : DrawerMenuAdapter.OnItemClickListener {
    override fun onItemClick(item: DrawerMenuItem, view: View) {
        Analytics.onEvent("app_settings_item", mapOf("item" to item.title))
        item.action.onClick(view)
    }
}

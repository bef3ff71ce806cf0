package com.app.main.home

import app.main.MainActivity
import com.mc.cpyr.amazing.common.widgets.CommonToolbar

/** The toolbar's right icon opens and closes the settings drawer. */
class MainToolbarListener(private val activity: MainActivity) : CommonToolbar.ToolbarListener {
    override fun onRightClick() {
        activity.toggleDrawer()
    }
}

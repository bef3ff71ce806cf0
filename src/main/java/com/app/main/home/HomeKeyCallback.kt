package com.app.main.home

import app.main.MainActivity

/** On the home key the settings drawer closes, so the home screen comes back without it. */
class HomeKeyCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.drawerLayout.closeDrawers()
    }
}

package com.app.main.home

import android.view.View
import androidx.lifecycle.Observer
import app.main.MainActivity
import app.main.R
import com.app.core.settings.SettingsViewModel.UserState

/** The drawer header offers the subscription to a free user and shows a subscriber that it is active. */
class SettingsObserver(private val activity: MainActivity) : Observer<UserState> {
    override fun onChanged(state: UserState) {
        val header = activity.binding.navView.getHeaderView(0)
        val vip = state == UserState.VIP
        header.findViewById<View>(R.id.subscribe).visibility = if (vip) View.GONE else View.VISIBLE
        header.findViewById<View>(R.id.done).visibility = if (vip) View.VISIBLE else View.GONE
    }
}

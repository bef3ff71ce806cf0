package com.app.main.home

import android.view.View
import app.main.MainActivity
import com.app.main.menu.StaticMenuAction

/** The header's link: the terms that a subscription comes with. */
class HeaderTextClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter.openWeb(StaticMenuAction.TERMS_OF_SERVICE.url)
    }
}

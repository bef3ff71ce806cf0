package com.mc.cpyr.amazing.profile.view.about

import androidx.fragment.app.Fragment
import com.common.base.core.ui.activity.BaseActivity
import com.mc.cpyr.amazing.common.widgets.CommonToolbar

/** The title bar's back button of a page: goes back in its host. */
class BackToolbarListener(private val fragment: Fragment) : CommonToolbar.OnToolbarListener {
    override fun onBackClick() {
        (fragment.activity as? BaseActivity)?.navigateBack()
    }
}

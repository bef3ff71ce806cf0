package com.app.main.menu

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.main.MainActivity
import com.app.ui.settings.SettingsMenuData
import kotlinx.coroutines.launch

/** The drawer's own rows: 0 clears the cache, 1 opens the store page for a new version. */
class DrawerMenuAction(private val index: Int, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> activity.lifecycleScope.launch { SettingsMenuData.clearCache(activity) }
            1 -> activity.presenter.openStore()
        }
    }
}

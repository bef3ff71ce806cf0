package com.app.main.menu

import android.view.View
import app.billing.repository.SubscriptionSkus
import app.main.MainActivity

/**
 * The header's buttons: 0 (subscribe) opens the store's subscription offer, whose purchase the
 * store handles; 1 (done) closes the drawer.
 */
class HeaderClickAction(private val index: Int, private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        when (index) {
            0 -> activity.presenter.openWeb(
                "https://play.google.com/store/account/subscriptions?sku=${SubscriptionSkus.SKUS[0]}&package=${activity.packageName}")
            1 -> activity.binding.drawerLayout.closeDrawers()
        }
    }
}

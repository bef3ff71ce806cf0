/*
 * Logs each purchase update from the billing client under the tag BillingDataSource, with the
 * response code and the skus of each purchase.
 */
package app.billing.repository

import app.base.log.VLog
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/** Logs each purchase update the store reports. */
object DefaultPurchaseListener : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A null purchase list is logged as null.
        VLog.scoped("BillingDataSource").log("purchases updated: ${result.responseCode} ${purchases?.map { it.skus }}")
    }
}

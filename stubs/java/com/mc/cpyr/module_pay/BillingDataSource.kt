/*
 * Stand-in for the payment module's data source over Google Play Billing: the store cannot be
 * reached here, so it answers unpaid, with no sku details and no purchases. Only a test's own call
 * of [setPurchased] records a purchase, as the store would report one.
 */
package com.mc.cpyr.module_pay

import android.app.Application
import app.billing.repository.SubscriptionSkus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class BillingDataSource private constructor(
    skus: Array<String>,
    private val purchaseListener: PurchasesUpdatedListener?
) {
    private val newPurchaseFlow = MutableSharedFlow<List<String>>(extraBufferCapacity = 8)
    private val purchases = skus.associateWith { MutableStateFlow<Purchase?>(null) }

    /** The skus of each new purchase. */
    val newPurchases: Flow<List<String>> = newPurchaseFlow

    val skuStates: Map<String, Flow<SkuDetails?>> = skus.associateWith { MutableStateFlow<SkuDetails?>(null) }

    val purchaseStates: Map<String, Flow<Purchase?>> = purchases

    /** Without a store there is nothing to acknowledge. */
    fun handleNewPurchases() {}

    fun setPurchased(purchase: Purchase) {
        purchase.skus.forEach { purchases[it]?.value = purchase }
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        purchaseListener?.onPurchasesUpdated(ok, listOf(purchase))
        newPurchaseFlow.tryEmit(purchase.skus)
    }

    companion object {
        @Volatile
        private var instance: BillingDataSource? = null

        @JvmStatic
        fun getInstance(
            application: Application,
            scope: CoroutineScope,
            subscriptionSkus: Array<String> = SubscriptionSkus.SKUS,
            purchaseListener: PurchasesUpdatedListener? = null
        ): BillingDataSource = instance ?: synchronized(this) {
            instance ?: BillingDataSource(subscriptionSkus, purchaseListener).also { instance = it }
        }
    }
}

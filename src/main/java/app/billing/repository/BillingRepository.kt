/*
 * Wraps a billing data source and exposes per-SKU flows of price, subscription period and purchase
 * state. Construction at once starts a coroutine on the given scope that logs each batch of new
 * purchases and hands it back to the data source. The getters need the SKU to be a key in the data
 * source maps.
 */
package app.billing.repository

import app.base.log.VLog as LogFactory
import com.mc.cpyr.module_pay.BillingDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class BillingRepository(
    val dataSource: BillingDataSource,
    private val scope: CoroutineScope
) {
    /**
     * Built on first use by BillingRepositoryProvider, so the logger carries the
     * "BillingRepository" tag.
     */
    private val logger: LogFactory.Logger by lazy(BillingRepositoryProvider)

    init {
        scope.launch {
            try {
                dataSource.newPurchases.collect { list ->
                    for (item in list) {
                        logger.log("新购买了 $item")
                    }
                    // Runs once per emitted list, after every item in it is logged.
                    dataSource.handleNewPurchases()
                }
            } catch (e: Throwable) {
                // Any failure, cancellation included, only ends the collection
                logger.log("Collection complete")
            }
            logger.log("Collection Coroutine Scope Exited")
        }
    }

    fun getSkuPeriod(sku: String): Flow<String> {
        val skuStateStream = dataSource.skuStates[sku]
        // Throws NullPointerException when sku has no stream; null details and null periods are
        // skipped, not emitted.
        return skuStateStream!!.mapNotNull { skuDetails -> skuDetails?.subscriptionPeriod }
    }

    fun isPurchased(sku: String): Flow<Boolean> {
        val purchasedStream = dataSource.purchaseStates[sku]
        // Emits false when no purchase is present or its skus omit this sku, so unlike the price
        // and period flows no emission is dropped.
        return purchasedStream!!.map { purchase -> purchase?.skus?.contains(sku) == true }
    }

    fun getSkuPrice(sku: String): Flow<String> {
        val skuStateStream = dataSource.skuStates[sku]
        return skuStateStream!!.mapNotNull { skuDetails -> skuDetails?.price }
    }

    companion object {
        // Shared instance
        @Volatile
        @JvmField
        var instance: BillingRepository? = null
    }

}

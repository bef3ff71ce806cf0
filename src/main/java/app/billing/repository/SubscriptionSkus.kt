/*
 * Holds the subscription SKU ids as a static array field for Java callers.
 */
package app.billing.repository

object SubscriptionSkus {
    @JvmField
    val SKUS = arrayOf("month_sub_test", "year_sub_test")
}

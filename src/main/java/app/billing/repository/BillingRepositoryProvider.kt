/*
 * Builds a logger tagged "BillingRepository"; BillingRepository uses it as its lazy initializer.
 */
package app.billing.repository

import app.base.log.VLog as LogFactory

object BillingRepositoryProvider : () -> LogFactory.Logger {
    override fun invoke(): LogFactory.Logger {
        return LogFactory.createLogger("BillingRepository")
    }
}

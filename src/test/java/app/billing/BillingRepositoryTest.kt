/*
 * Checks that BillingRepository.isPurchased follows BillingDataSource. A product reads false until
 * setPurchased reports a purchase naming it, and other products stay false.
 */
package app.billing

import app.billing.repository.BillingRepository
import com.android.billingclient.api.Purchase
import com.mc.cpyr.module_pay.BillingDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {

    @Test
    fun subscriptionIsUnpaidUntilTheStoreReportsItsPurchase() = runBlocking {
        // A scope with its own Job, cancelled at the end so the source's and repository's
        // coroutines do not outlive the check.
        val scope = CoroutineScope(Job())
        val source = BillingDataSource.getInstance(RuntimeEnvironment.getApplication(), scope)
        val repository = BillingRepository(source, scope)
        assertFalse(repository.isPurchased("month_sub_test").first())

        // The purchase JSON names only month_sub_test, with purchaseState 1; the second argument
        // is the signature.
        source.setPurchased(Purchase("""{"productId":"month_sub_test","purchaseToken":"t","purchaseState":1}""", "s"))
        assertTrue(repository.isPurchased("month_sub_test").first())
        assertFalse(repository.isPurchased("year_sub_test").first())
        scope.cancel()
    }
}

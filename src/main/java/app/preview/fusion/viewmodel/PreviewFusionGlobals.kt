/*
 * Holds process-wide objects for preview fusion: a billing data source running in GlobalScope, a
 * BillingRepository shared through its static instance, and a flag derived from the stored video
 * URL.
 */
package app.preview.fusion.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.base.lib.core.app.holder.AppHolder
import app.base.log.VLog as AppLoggers
import app.billing.repository.BillingRepository
import app.billing.repository.DefaultPurchaseListener
import app.preview.data.store.PreviewDataStore
import com.mc.cpyr.module_pay.BillingDataSource
import kotlinx.coroutines.GlobalScope

object PreviewFusionGlobals {
    val billingDataSource = BillingDataSource.getInstance(
        AppHolder.baseAppComponent.application(),
        GlobalScope,
        purchaseListener = DefaultPurchaseListener
    )

    // 双重检查加锁，保证只创建一个实例
    val fusionRepository: BillingRepository =
        BillingRepository.instance ?: synchronized(BillingRepository::class.java) {
            // Checked again under the lock so two threads that both passed the first check do not
            // each build a repository.
            BillingRepository.instance ?: BillingRepository(billingDataSource, GlobalScope).also {
                BillingRepository.instance = it
            }
        }
    val logTag = AppLoggers.create("PreviewProfileHelper")
    val isVideoUrlEmpty: LiveData<Boolean> =
        PreviewDataStore.videoUrl.map {
            TextUtils.isEmpty(it)
        }
}

/*
 * Builds PreviewFusionScanViewModel around the shared FusionRepository and creates that repository
 * on first use. Any other requested class throws IllegalArgumentException.
 */
package app.preview.galriza.page

import com.mc.cpyr.amazing.module_preview.viewmodel.PreviewFusionScanViewModel
import app.preview.fusion4.repository.FusionRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PlayerViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of PreviewFusionScanViewModel,
        // and that request still gets this view model.
        if (modelClass.isAssignableFrom(PreviewFusionScanViewModel::class.java)) {
            // 共享的仓库实例, 首次使用时创建
            var inst = FusionRepository.instance
            if (inst == null) {
                inst = FusionRepository()
                FusionRepository.instance = inst
            }
            @Suppress("UNCHECKED_CAST")
            return PreviewFusionScanViewModel(inst) as T
        }
        throw IllegalArgumentException("UnKnown ViewModel class")
    }

}

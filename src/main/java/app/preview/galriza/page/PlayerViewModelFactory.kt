package app.preview.galriza.page

import com.mc.cpyr.amazing.module_preview.viewmodel.PreviewFusionScanViewModel
import app.preview.fusion4.repository.FusionRepository
import oO0O00o0.ooO00o.oo000oO_2
import oO0O00o0.ooO00o.ooOO0O0O_2

class PlayerViewModelFactory : ooOO0O0O_2.o0OO00Oo {

    override fun <T : oo000oO_2> o0OOo0O(modelClass: Class<T>): T {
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

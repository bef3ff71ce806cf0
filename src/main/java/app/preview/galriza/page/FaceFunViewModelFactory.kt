/*
 * Builds PreviewFusionMainViewModel for a ViewModelProvider, backed by a FusionRepository that is
 * kept in FusionRepository.instance so later calls reuse it.
 */
package app.preview.galriza.page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.preview.fusion4.PreviewFusionMainViewModel
import app.preview.fusion4.repository.FusionRepository

class FaceFunViewModelFactory: ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for PreviewFusionMainViewModel or any of its supertypes; every other class throws.
        return if (modelClass.isAssignableFrom(PreviewFusionMainViewModel::class.java)) {
            // Reuses the stored repository; only when instance is null is a new one made and
            // stored.
            val repository = FusionRepository.instance ?: FusionRepository(null).also {
                FusionRepository.instance = it
            }
            PreviewFusionMainViewModel(repository) as T
        } else {
            throw IllegalArgumentException("UnKnown ViewModel class")
        }
    }
}

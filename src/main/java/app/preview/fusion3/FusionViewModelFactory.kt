package app.preview.fusion3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.preview.fusion4.PreviewFusionMainViewModel
import app.preview.fusion4.repository.FusionRepository

/** Builds the fusion home's view model over the shared [FusionRepository]. */
class FusionViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = FusionRepository.instance ?: FusionRepository().also { FusionRepository.instance = it }
        @Suppress("UNCHECKED_CAST")
        return PreviewFusionMainViewModel(repository) as T
    }
}

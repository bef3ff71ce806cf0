package app.preview.galriza.page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.preview.fusion4.PreviewFusionMainViewModel as PreviewViewModel
import app.preview.fusion4.repository.FusionRepository as PreviewRepository

class FaceFunViewModelFactory: ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for PreviewViewModel or any of its supertypes; every other class throws.
        return if (modelClass.isAssignableFrom(PreviewViewModel::class.java)) {
            // Reuses the single stored repository, creating and storing it on first use.
            val repository = PreviewRepository.instance ?: PreviewRepository(null).also {
                PreviewRepository.instance = it
            }
            PreviewViewModel(repository) as T
        } else {
            throw IllegalArgumentException("UnKnown ViewModel class")
        }
    }
}

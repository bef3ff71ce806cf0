/*
 * Creates PreviewFusionMainViewModel, imported here as PreviewViewModel, for a ViewModelProvider,
 * with one FusionRepository shared through its instance field. Any class that isn't that view
 * model or one of its supertypes throws IllegalArgumentException.
 */
package com.app.main.module.preview.ui.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.preview.fusion4.PreviewFusionMainViewModel as PreviewViewModel
import app.preview.fusion4.repository.FusionRepository as PreviewRepository

class PreviewViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModelClass = PreviewViewModel::class.java
        if (modelClass.isAssignableFrom(viewModelClass)) {
            val repository = PreviewRepository.instance ?: PreviewRepository(null).also {
                PreviewRepository.instance = it
            }
            return PreviewViewModel(repository) as T
        } else {
            throw IllegalArgumentException("UnKnown ViewModel class")
        }
    }
}

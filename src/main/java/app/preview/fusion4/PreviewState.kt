package app.preview.fusion4

import android.net.Uri
import app.base.vm.BaseViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Holds one Uri holder and one Boolean holder, both created with the view model.
 */
class PreviewState : BaseViewModel() {
   val uriLiveData: MutableLiveData<Uri> = MutableLiveData()
   val boolLiveData: MutableLiveData<Boolean> = MutableLiveData()
}

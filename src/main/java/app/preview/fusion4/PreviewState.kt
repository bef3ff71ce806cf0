package app.preview.fusion4

import android.net.Uri
import app.base.vm.BaseViewModel
import androidx.lifecycle.MutableLiveData

/**
 * The fusion output page's state: the saved video's gallery Uri and whether a share app is installed.
 */
class PreviewState : BaseViewModel() {
   val uriLiveData: MutableLiveData<Uri> = MutableLiveData()
   val hasShareAppLiveData: MutableLiveData<Boolean> = MutableLiveData()
}

package app.preview.fusion4

import android.net.Uri
import app.base.vm.BaseViewModel
import oO0O00o0.ooO00o.ooooOoo0

/**
 * Holds one Uri holder and one Boolean holder, both created with the view model.
 */
class PreviewState : BaseViewModel() {
   val uriLiveData: ooooOoo0<Uri> = ooooOoo0()
   val boolLiveData: ooooOoo0<Boolean> = ooooOoo0()
}

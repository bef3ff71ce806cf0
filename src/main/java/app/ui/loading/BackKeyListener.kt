package app.ui.loading

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Consumes the back key so the dialog cannot be closed with it.
 */
class BackKeyListener: DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes both down and up events of the back key; every other key is left to the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }

}

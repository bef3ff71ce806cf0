/*
 * Consumes the Back key so it cannot close the dialog, while every other key falls through to the
 * default handling.
 */
package app.camera.entry.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // 判断是不是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        // 不是返回键让默认方法去处理
        return false
    }
}

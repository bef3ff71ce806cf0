/*
 * Mutable settings holder for a dialog tied to a Context and a Fragment. Callers set the fields
 * directly, and setMargins fills all four margins at once and returns this so calls can be
 * chained.
 */
package app.config

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.Fragment

class DialogConfig(val context: Context, val fragment: Fragment) {
    var title = ""
    var message = ""
    var style = 0
    var cancelable = true
    var enabled = false
    var dismissOnTouch = false
    var gravity = Gravity.CENTER // 默认居中
    var left = 0 // 左边距
    var top = 0 // 顶边距
    var right = 0 // 右边距
    var bottom = 0 // 底边距

    fun setMargins(left: Int, top: Int, right: Int, bottom: Int): DialogConfig {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return this;
    }
}

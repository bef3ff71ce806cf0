package app.player.controller.rv.helper

import app.ui.helper.showToast

/** Whether a list's events are live; [getToast] tells the user of a change. */
class RvEventHelper {

    var isActive = false

    fun getToast(): Toast = Toast

    object Toast {
        fun show(msg: String) = showToast(msg)
    }
}

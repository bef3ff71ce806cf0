package com.mc.cpyr.lib_base.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Shows dialogs for [owner] and runs a callback once a dialog is gone, if [owner] is still there. */
class DialogHelper(private val owner: Fragment) {

    fun showDialog(dialog: DialogFragment, manager: FragmentManager, tag: String, onDismiss: () -> Unit) {
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && owner.isAdded) onDismiss()
        })
        dialog.show(manager, tag)
    }
}

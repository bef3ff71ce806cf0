/*
 * Base for dialogs whose view comes from a data binding; subclasses choose the binding and may
 * change the window's size and background.
 */
package app.base.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Binding dialog: the view comes from [createBinding]; onStart sizes the window from
 * [dialogWidth] and [dialogHeight] and sets [dialogBackground] when given. Dismissing it calls
 * [onHidden].
 */
abstract class BaseDialogFragment : DialogFragment() {

    open val dialogWidth: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val dialogHeight: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val dialogBackground: Drawable? get() = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun onHidden() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        // The window is only sized here, in onStart, where DialogFragment has its dialog; a null
        // dialog or window skips sizing and background.
        dialog?.window?.apply {
            // With no background given, the window keeps the one it already has.
            dialogBackground?.let { setBackgroundDrawable(it) }
            setLayout(dialogWidth, dialogHeight)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onHidden runs after the superclass's dismiss handling, on each dismiss.
        onHidden()
    }
}

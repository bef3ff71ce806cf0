package lib.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Binding dialog: the view comes from [createBinding]; onStart sizes
 * and places the window from [getDialogWidth], [getDialogHeight], [getGravity] and
 * [getBackground]. [setResult] hands a result code to whoever opened it with [showForResult].
 */
open class BaseDialogFragment : DialogFragment() {

    private var results: PublishSubject<Int> = PublishSubject.create()

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun getBackground(): Drawable? = null

    open fun getGravity(): Int = Gravity.CENTER

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun onDialogCreated() {}

    open fun initData() {}

    fun setResult(code: Int) {
        results.onNext(code)
    }

    /** Shows the dialog unless it is already added or the manager has saved its state. */
    fun safeShow(manager: FragmentManager, tag: String?) {
        if (isAdded || manager.isStateSaved) return
        show(manager, tag)
    }

    /** Shows the dialog; the result codes it sets arrive until it is dismissed. */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        results = PublishSubject.create()
        safeShow(manager, tag)
        return results
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { onDialogCreated() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container)?.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            getBackground()?.let { setBackgroundDrawable(it) }
            setLayout(getDialogWidth(), getDialogHeight())
            setGravity(getGravity())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        results.onComplete()
    }
}

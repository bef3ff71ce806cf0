/*
 * Shows a non-cancelable tip dialog, 192dp high, with a message and an optional loading indicator.
 * newInstance puts both values into the fragment arguments. onActivityCreated reads them back
 * after createBinding has set binding, then applies the text and the indicator visibility. When
 * loading is false, the dialog closes itself 1500 ms later.
 */
package app.camera.entry.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import lib.base.dialog.BaseDialogFragment as BaseBindingDialog
import app.ui.helper.AppHelpers
import app.camera.magic.entry.databinding.ChangeBgDialogTips3Binding
import app.ui.helper.dp2px

class ChangeBgTipsDialog : BaseBindingDialog() {

    /**
     * Assigned in createBinding, so reading it before the view is created throws.
     */
    private lateinit var binding: ChangeBgDialogTips3Binding

    private var content = ""
    private var loading = false

    companion object {
        /**
         * Storing the values in arguments rather than fields lets them be restored when the
         * fragment is recreated.
         */
        fun newInstance(content: String, loading: Boolean): ChangeBgTipsDialog {
            val args = Bundle()
            args.putString("param_content", content)
            args.putBoolean("param_loading", loading)
            val fragment = ChangeBgTipsDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getDialogHeight(): Int {
        return requireContext().dp2px(192)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppHelpers.disableDialogCancel(this)
        arguments?.let {
            // Missing keys fall back to an empty message and no loading indicator.
            content = it.getString("param_content", "")
            loading = it.getBoolean("param_loading", false)
        }
        binding.content.text = content
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
        if (!loading) {
            // The delayed dismiss is posted on the content view. runCatching swallows any failure
            // if the fragment is no longer attached when it fires.
            binding.content.postDelayed({
                runCatching { dismissAllowingStateLoss() }
            }, 1500)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ChangeBgDialogTips3Binding.inflate(inflater, container, false)
        return binding
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}

/*
 * Shows a short tip 192 dp wide that either keeps a loading view up or closes itself after a
 * delay. The content text and the loading flag are read from the arguments in onActivityCreated,
 * under the keys in the companion object. binding is lateinit and only set in createBinding, so it
 * must be inflated before onActivityCreated uses it.
 */
package app.ui.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.ui.R
import app.ui.databinding.CommonDialogTipsBinding
import app.ui.helper.AppHelpers

/**
 * 提示框
 */
class TipsDialogFragment: BaseDialogFragment() {

    /** content文案 **/
    private var content: String = ""

    /** 是否处于loading **/
    private var loading: Boolean = false

    private lateinit var binding: CommonDialogTipsBinding

    override val dialogWidth: Int
        get() = AppHelpers.dpToPx(192)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return DataBindingUtil.inflate<CommonDialogTipsBinding>(
            inflater,
            R.layout.common_dialog_tips, container, false
        ).also {
            binding = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppHelpers.disableDialogCancel(this)
        arguments?.apply {
            // Missing arguments leave content empty and loading false, which takes the
            // auto-dismiss path below.
            content = this.getString(CONTENT, "")
            loading = this.getBoolean(PARAM_LOADING, false)
        }

        binding.content.text = content
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE

        if(!loading){
            // A tip that is not loading closes itself 1500 ms later through a post on the content
            // view, and runCatching catches and ignores any exception thrown by the dismiss.
            binding.content.postDelayed({
                runCatching {
                    dismissAllowingStateLoss()
                }
            }, 1500)
        }
    }

    override fun onHidden() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        private const val CONTENT = "param_content"

        private const val PARAM_LOADING = "param_loading"

    }
}

package app.preview.fusion3

import android.os.Bundle
import com.app.main.module.common.view.dialog.CommonProgressDialogFragment
import com.app.main.module.preview.R
import com.mc.cpyr.amazing.module_preview.view.fragment.PreviewOutputFragment
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy

class ShareProgressConsumer(val owner: PreviewOutputFragment, val path: String): Consumer<Any> {

    override fun accept(t: Any) {
        // A value that is not an Int throws ClassCastException here.
        val progress = t as Int?
        if (progress == 300 || progress == 301){
            owner.viewModel.uiState = progress
            // Observers of the same page are equal, so a later share adds no second one.
            owner.viewModel.showInsetAd.observe(owner.viewLifecycleOwner, InsetAdObserver(owner))
            val tips = owner.getString(R.string.preview_prepare_to_share_tips_tx)
            val dialog = CommonProgressDialogFragment(null).apply {
                arguments = Bundle().apply {
                    // The title argument is put only when the tip string is non-null.
                    tips?.apply {
                        putString("param_title", this)
                    }
                }
            }
            dialog.showForResult(owner.parentFragmentManager, "CommonProgressDialogFragment")
                .subscribeBy(onNext = ProgressDialogListener(owner))
            // Sharing starts after the dialog is shown (its transaction run now), so progress
            // results, even an upload that fails at once, reach a dialog that is there.
            owner.parentFragmentManager.executePendingTransactions()
            owner.viewModel.clickShare(owner.requireContext(), path)
        }
    }
}

package app.preview.fusion3

import androidx.lifecycle.Observer
import app.ui.plaque.PlaqueAdFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.amazing.module_preview.view.fragment.PreviewOutputFragment

/**
 * Opens the inset (plaque) ad page when the output page's share asks for it. Observers for the
 * same page are equal, so observing again on each share adds no second one.
 */
internal data class InsetAdObserver(private val owner: PreviewOutputFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        owner.viewModel.showInsetAd.value = false
        ARouter.getInstance().build("/open/activity/container")
            .withString("fragment:path", "/ad/plaque")
            .withString(PlaqueAdFragment.ARG_AD_ID, "preview_output_inset")
            .navigation(owner.requireActivity())
    }
}

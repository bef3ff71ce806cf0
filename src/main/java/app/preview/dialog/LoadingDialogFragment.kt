/*
 * Shows a transparent, content-sized loading dialog whose layout is picked by a build flag, with a
 * progress bar and percent label driven by updateProgress. createBinding stores the inflated
 * binding that updateProgress branches on, so until it runs the binding is null and progress calls
 * do nothing. An analytics event is logged and dialog cancelling is disabled once the activity is
 * created.
 */
package app.preview.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import app.preview.BuildConfig
import app.preview.databinding.LoadingBinding
import app.preview.databinding.PreviewFragmentLoadingChBinding
import app.ui.helper.disableDialogCancel
import lib.base.dialog.BaseDialogFragment
import app.common.core.util.stat.Analytics

 class LoadingDialogFragment : BaseDialogFragment() {
    /**
     * Holds whichever of the two generated binding types createBinding inflated, typed as their
     * common base so either one fits.
     */
    private var binding : ViewDataBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Analytics.onEvent("Z_photo_make_page_compoundloading_show")
        disableDialogCancel(this)
    }

    override fun getBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onDialogCreated() {
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return if (BuildConfig.isFaceFunZhVersion) {
            PreviewFragmentLoadingChBinding.inflate(inflater,container,false)
        } else {
            LoadingBinding.inflate(inflater,container,false)
        }.also { binding = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

     fun updateProgress(progress: Int) {
         // The binding is a mutable property, so Kotlin cannot smart-cast it and each branch casts
         // it again. A null binding matches neither branch. For progress 42 the bar is set to 42
         // and the label reads "42%".
         when (binding) {
             is LoadingBinding -> {
                 val binding = binding as LoadingBinding
                 binding.loadingProgress.setProgress(progress)
                 binding.loadingProgressTv.text = "${progress}%"
             }
             is PreviewFragmentLoadingChBinding -> {
                 val binding = binding as PreviewFragmentLoadingChBinding
                 binding.loadingProgress.setProgress(progress)
                 binding.loadingProgressTv.text = "${progress}%"
             }
         }
     }
}

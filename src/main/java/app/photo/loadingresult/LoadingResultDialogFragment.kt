package app.photo.loadingresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.camera.entry.FenriZa
import app.common.module.photo.R
import app.photo.databinding.LoadingResultBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.lib.core.app.store.ParamStore
import com.bumptech.glide.Glide
import com.app.main.util.task.model.ProgressEvent as ScanStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The scan of the picture at the "path" argument: the picture under the scan rings while its faces
 * are looked for, the progress in per cent; when the scan has finished, the magic camera's result
 * for that picture.
 */
@Route(path = "/photo/scan/loading")
class LoadingResultDialogFragment : Fragment() {

    lateinit var binding: LoadingResultBinding

    var scanFinished = false

    private val scanStatus = MutableLiveData<ScanStatus>()

    private val path: String? get() = arguments?.getString("path")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.photo_magic_dialog_loading_result, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { requireActivity().finish() }
        Glide.with(this).load(path).into(binding.faceImage)
        scanStatus.observe(viewLifecycleOwner, ScanProgressObserver(LoadingResultHolder(this)))
        // the progress runs up to 99% while the face detection works, and ends when it has answered
        var detected = false
        FenriZa.detections.value = null
        FenriZa.detections.observe(viewLifecycleOwner, Observer { if (it != null) detected = true })
        FenriZa.dispatchImage(requireContext(), path.orEmpty())
        viewLifecycleOwner.lifecycleScope.launch {
            var progress = 0
            while (progress < 100) {
                if (progress < 99 || detected) progress++
                scanStatus.value = ScanStatus.progress(progress)
                delay(STEP_MS)
            }
            scanStatus.value = ScanStatus.finished()
        }
    }

    companion object {
        private const val STEP_MS = 20L

        /** Once the scan has finished, opens the result page for its picture and closes the scan. */
        fun finishLoading(fragment: LoadingResultDialogFragment) {
            if (!fragment.scanFinished) return
            val params = ParamStore.instance ?: ParamStore().also { ParamStore.instance = it }
            params.put("result_face", fragment.path)
            ARouter.getInstance().build("/magic/camera/result/main").navigation(fragment.requireActivity())
            fragment.requireActivity().finish()
        }
    }
}

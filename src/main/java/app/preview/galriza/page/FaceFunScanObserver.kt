/*
 * Drives the face scan page from progress events: a progress event moves the progress bar, and a
 * finished event acts on the fragment's scanState. A positive state passes the result face and
 * entity through ParamStore, opens the fusion output container and closes this activity. A
 * negative state shows a no-face toast and closes, and zero restarts the progress animation.
 */
package app.preview.galriza.page

import androidx.lifecycle.Observer
import app.ui.helper.AppHelpers
import com.app.main.module.preview.R
import com.app.main.util.task.model.ProgressEvent
import com.base.lib.core.app.store.ParamStore
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunScanFragment
import app.base.log.VLog
import app.ui.helper.ToastUtil

class FaceFunScanObserver(val owner: PreviewFaceFunScanFragment): Observer<ProgressEvent> {

    override fun onChanged(t: ProgressEvent) {
        if (t.isProgress()){
            //进度更新
            t.value?.apply {
                try {
                    // The value is cut to an Int, so 42.7 becomes 42; if the conversion throws,
                    // the bar is set to 10 instead.
                    owner.binding.progress.progress = toFloat().toInt()
                }catch (e: Exception){
                    VLog.scoped("preview::").e("param err ->${e.message}")
                    owner.binding.progress.progress = 10
                }
            }
        }else if (t.isFinished()){
            //完成
            val state = owner.scanState
            if (state > 0){
                if (ParamStore.instance == null){
                    ParamStore.instance = ParamStore(null)
                }
                ParamStore.instance!!.apply {
                    // Both !! throw NullPointerException if the scan finished with a positive
                    // state but no result face or entity is set.
                    put("output", owner.resultFace!!)
                    put("fusion_entity", owner.entity!!)
                }
                AppHelpers.openContainerFragment(owner.requireContext(), "/preview/fm/fusion_output")
                owner.requireActivity().finish()
            }else if (state < 0){
                //没有检测到人脸
                ToastUtil.toast(owner, owner.getString(R.string.preview_no_face_detected_tx))
                owner.requireActivity().finish()
            }else{
                owner.startProgressAnimation()
            }
        }
    }
}

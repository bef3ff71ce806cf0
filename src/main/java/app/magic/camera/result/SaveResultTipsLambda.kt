/*
 * Saves a result bitmap for the result fragment and reports the outcome. Invoking it suspends
 * while ResultSaver writes the bitmap. It then records the outcome on the fragment's selected item
 * and shows a success or failure tips dialog.
 */
package app.magic.camera.result

import android.graphics.Bitmap
import android.widget.TextView
import app.base.lib.core.app.holder.AppHolder
import app.camera.entry.ResultSaver
import app.base.log.VLog
import app.camera.entry.dialog.ChangeBgTipsDialog
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.view.fragment.FenriZaResultV2Fragment

internal class SaveResultTipsLambda(
    private val owner: FenriZaResultV2Fragment,
    private val bitmap: Bitmap,
    private val resultView: TextView
) {
    suspend operator fun invoke() {
        val result = ResultSaver.saveBitmap(owner.requireContext(), bitmap)
        VLog.scoped("magic:cam").i("保存结果 = $result")
        // The view is disabled after a successful save and stays enabled after a failure.
        resultView.isEnabled = !result

        if (result) {
            // selectedIndex must be a valid index into items.
            owner.items[owner.selectedIndex].saved = true
            ChangeBgTipsDialog.newInstance(AppHolder.getString(R.string.result_save_suc_tips), false)
                .show(owner.parentFragmentManager, "TipsDialog3")
        } else {
            owner.items[owner.selectedIndex].saved = false
            ChangeBgTipsDialog.newInstance(AppHolder.getString(R.string.result_save_fail_tips), false)
                .show(owner.parentFragmentManager, "TipsDialog3")
        }
    }
}

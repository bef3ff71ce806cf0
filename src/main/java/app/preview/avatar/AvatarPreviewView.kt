/*
 * Shows the files in the fusion cache directory as a selectable list, oldest first, and exposes
 * the selected file's path as avatarPath. Construction inflates the layout, adds item spacing,
 * loads the list and wires the adapter's item clicks and the root and camera taps. A root tap or a
 * camera tap calls reset to move the selection back to the first item, and a camera tap then also
 * asks the listener to go back. The companion's open shows a scan dialog whose gallery action
 * launches the PictureSelector picker and hands the first picked path to the dialog's
 * dismissDispatch.
 */
package app.preview.avatar

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.databinding.PreviewAvatarCacheViewBinding
import app.preview.fusion2.PreviewAvatarAdapter
import app.base.log.VLog.getLogger
import app.ui.helper.dpToPx
import app.preview.core.module.common.utils.FusionCacheHelper
import app.ui.helper.setOnceClickListener as setOnViewClick
import com.mc.cpyr.lib_base.decoration.SpaceItemDecoration
import java.io.File
import androidx.fragment.app.Fragment
import app.preview.dialog.PreviewScanDialogFragment
import app.preview.dialog.dismissDispatch
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mc.cpyr.common.util.PictureImageEngine

class AvatarPreviewView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * Inflated with attachToParent true, so the first access, which happens in init, adds the
     * layout as this view's child, and later accesses reuse it.
     */
    private val binding by lazy {
        PreviewAvatarCacheViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    internal val logger by lazy {
        getLogger("PreviewAvatarCacheView")
    }
    internal val adapter by lazy {
        PreviewAvatarAdapter()
    }

    var listener: Listener? = null

    /**
     * Gives an empty string when the adapter holds no paths, otherwise the entry at the adapter's
     * selectedIndex; for example, with three paths and selectedIndex 1 it returns the second path.
     */
    val avatarPath: String
        get() = if (adapter.paths.isEmpty()) {
            ""
        } else {
            adapter.paths[adapter.selectedIndex]
        }

    init {
        binding.rootLayout.setOnViewClick {
            reset()
        }
        // The count check keeps the 18 dp spacing decoration from being stacked on the list more
        // than once.
        if (binding.list.itemDecorationCount == 0) {
            binding.list.addItemDecoration(
                SpaceItemDecoration(0, dpToPx(context, 18))
            )
        }
        loadAvatars()
        adapter.itemClickListener = FileListClickListener(this)
        // The selection is reset before the listener is told; with no listener set, the tap only
        // resets.
        binding.camera.setOnViewClick {
            reset()
            listener?.onBack()
        }
    }

    /**
     * Can be called again to refresh the list: it lists the cache directory, orders the files by
     * modification time, collects their absolute paths and replaces the adapter's data. listFiles
     * returns null when the directory is missing or cannot be read, so that case is treated as an
     * empty list.
     */
    fun loadAvatars() {
        val root = FusionCacheHelper.getCacheDir(context)
        logger.d("Fusion 缓存目录: ${root.absolutePath}")
        val modelFiles = root.listFiles() ?: emptyArray()
        logger.d("Fusion 缓存目录下的文件数量: ${modelFiles.size}")
        if (modelFiles.size > 1) {
            // Oldest files first.
            modelFiles.sortWith(FileModifiedComparator())
        }
        val paths = ArrayList<String>(modelFiles.size)
        modelFiles.forEach {
            paths.add(it.absolutePath)
        }
        // The adapter receives its own ArrayList copy of the collected paths.
        adapter.setData(ArrayList(paths))
        // The adapter is attached only on the first load; later calls only replace its data.
        if (binding.list.adapter == null) {
            binding.list.adapter = adapter
        }
        // The description is shown only when the cache directory has no files.
        binding.desc.isVisible = paths.isEmpty()
    }

    /**
     * Does nothing when the list is empty; otherwise it selects index 0, scrolls to the top and
     * redraws every row.
     */
    fun reset() {
        if (adapter.paths.size > 0) {
            adapter.selectedIndex = 0
            binding.list.scrollToPosition(0)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Orders files by ascending lastModified; for times 300 and 100 compare returns a positive
     * value, so the file at 100 comes first. lastModified returns 0 for a missing file, so such a
     * file sorts to the front.
     */
    private class FileModifiedComparator : Comparator<File> {
        override fun compare(first: File, second: File): Int {
            val last = first.lastModified()
            val current = second.lastModified()
            return last.compareTo(current)
        }
    }

    interface Listener {
        fun onBack()
    }

    companion object {
        /**
         * The album over [fragment]: the cached faces in a dialog, whose camera opens the gallery
         * ([showCamera]: with its camera tile; [isVideo]: videos; up to [maxCount] when
         * [isMultiple]). The face used, or the first one picked, goes to [selectedCallback].
         * [enableCrop] is not applied: the picker's crop engine (uCrop) is not served here.
         */
        fun open(
            maxCount: Int,
            spanCount: Int = 4,
            fragment: Fragment,
            showCamera: Boolean,
            enableCrop: Boolean,
            isVideo: Boolean,
            extra: Any?,
            isMultiple: Boolean,
            selectedCallback: (String) -> Unit,
        ) {
            val dialog = PreviewScanDialogFragment()
            dialog.selectedCallback = selectedCallback
            // The picker is built only when the dialog invokes this lambda. The mime type is
            // images or videos, and the selection mode is multiple or single.
            dialog.gallery = {
                PictureSelector.create(fragment)
                    .openGallery(if (isVideo) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
                    .setImageEngine(PictureImageEngine.createEngine())
                    .setImageSpanCount(spanCount)
                    .setMaxSelectNum(maxCount)
                    .setSelectionMode(if (isMultiple) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                    .isDisplayCamera(showCamera)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Only the first result's availablePath is used. An empty result or a
                            // null path dispatches nothing, and the dialog stays open.
                            result.firstOrNull()?.availablePath?.let { dialog.dismissDispatch(it) }
                        }

                        override fun onCancel() {}
                    })
            }
            // The dialog is shown on the fragment's child fragment manager, so it belongs to that
            // fragment.
            dialog.show(fragment.childFragmentManager, "PreviewScanDialogFragment")
        }
    }

}

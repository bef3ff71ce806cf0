/*
 * Shows face-effect results: an image path, from page params or from the gallery picker, goes to
 * FenriZa.dispatchImage, and the detections observer turns a successful PhotoRequest into faceInfo
 * and a fresh template list. The observer then calls requestResult, which asks resultViewModel for
 * the selected template's image. The resultBitmap observer caches that bitmap in the selected item
 * and displays it, or on null falls back to defaultIndex and shows a failure tip. items,
 * selectedIndex, faceInfo and adapter are shared by all handlers, and adapter must be assigned
 * before a detection message is handled.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.base.lib.core.app.holder.AppHolder
import com.base.lib.core.app.store.ParamStore as PageParams
import app.base.common.lib.core.event.Event as DispatchImageMessage
import app.base.log.VLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.basic.PictureSelector
import com.mc.cpyr.lib_base.base.BaseFragment
import app.base.vm.BaseViewModel
import com.mc.cpyr.lib_base.decoration.SpaceItemDecoration
import com.mc.cpyr.lib_base.dialog.DialogHelper
import com.mc.cpyr.lib_camera.FaceType
import app.ui.helper.setOnceClickListener as onSingleClick
import app.camera.entry.FenriZa
import app.camera.entry.dialog.ChangeBgTipsDialog
import com.mc.cpyr.common.util.PictureImageEngine
import app.camera.magic.data.entry.PhotoRequest
import app.camera.entry.cache.ClickTracker
import com.mc.cpyr.lib_magic.viewmodel.MagicResultViewModel
import com.mc.cpyr.module_magic_camera.R
import camera.magic.items.PhotoTemplateProvider
import com.mc.cpyr.module_magic_camera.databinding.MagicLayoutResultV2Binding
import app.camera.magic.effect.model.PhotoItem
import com.mc.cpyr.module_magic_camera.view.adapter.ResultAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import app.ui.helper.dp2px
import app.magic.camera.result.SaveResultTipsLambda

@Route(path = "/magic/camera/result/facefun")
class FenriZaResultV2Fragment : BaseFragment() {

    //人脸数据
    private var imagePickerLauncher: ActivityResultLauncher<Intent>? = null
    private var faceInfo: PhotoRequest? = null
    private val tipsDialogHelper by lazy { DialogHelper(this) }


    /**
     * Marks index as the only selected item and shows its cached image, or requests one when it
     * has none. For example, tapping position 2 with no result sets its flag, shows the loading
     * dialog and requests the image; tapping it again after success just redraws the stored
     * bitmap. An index outside items throws.
     */
    private fun selectItem(index: Int) {

        selectedIndex = index
        // The old selection is found by its flag rather than selectedIndex, because items can be
        // replaced by a new list whose flags do not match selectedIndex.
        var prevIndex = items.indexOfFirst { it.selected }
        if (prevIndex != -1) items[prevIndex].selected = false
        items[selectedIndex].selected = true

        val success = items[selectedIndex].result?.success
        val newBitmap = items[selectedIndex].result?.bitmap
        // A missing result and a failed one both lead to a new request.
        if (success != true) {
            faceDetectingDialog.show(parentFragmentManager, "faceDetectingDialog")
            requestResult()
        } else if (newBitmap != null) {
            (binding as MagicLayoutResultV2Binding).cameraResultIv.setImageBitmap(newBitmap)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Reads the template id from the selected flag, so it must run after selectItem or the list
     * refresh sets that flag; with no selection the id is -1. Without faceInfo it sends an empty
     * path and defaultType.
     */
    fun requestResult() {
        val localPath = faceInfo?.path ?: ""
        val faceType = faceInfo?.type ?: defaultType
        val templateId = items.firstOrNull { it.selected }?.id ?: -1
        resultViewModel.loadFaceResult(faceType, templateId, localPath)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return MagicLayoutResultV2Binding.inflate(inflater, container, false)
    }

    override fun initViews() {

        ClickTracker.trackResultPageShow()
        FenriZa.reportEntry("Z_result_page_show")

        ARouter.getInstance().inject(this)

        // The launcher is registered during view setup, and its callback passes the picked file
        // path to face detection, whose outcome arrives through the detections observer.
        imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only the first chosen entry is used; a cancelled or empty pick dispatches
                // nothing.
                val path = PictureSelector.obtainSelectorList(result.data).firstOrNull()?.availablePath
                if (path != null) {
                    FenriZa.dispatchImage(requireContext(), path)
                }
            }
        }

        val detections = FenriZa.detections
        // Null and unsuccessful messages, and requests without face data, leave the page
        // unchanged.
        detections.observe(this, Observer<Any?> { message ->
            val dispatchMessage = message as DispatchImageMessage<*>?
            if (dispatchMessage != null && dispatchMessage.isSuccess()) {
                val photoRequest = dispatchMessage.data as PhotoRequest?
                if (photoRequest?.faceData != null) {
                    faceInfo = photoRequest
                    // The template list is rebuilt for the new face and handed to the adapter,
                    // then the image is requested for whichever item this list has selected.
                    items = PhotoTemplateProvider.getTemplateItems(photoRequest)
                    adapter.setList(items)
                    (binding as MagicLayoutResultV2Binding).cameraResultFunctionTv.text =
                        photoRequest.type.value
                    faceDetectingDialog.show(parentFragmentManager, "faceDetectingDialog")
                    requestResult()
                }
            }
        })
        // The shared PageParams is created when absent, so the !! below cannot fail.
        if (PageParams.instance == null) {
            PageParams.instance = PageParams(null)
        }
        val pageParams = PageParams.instance!!
        (pageParams.getParam("result_face") as String?)?.let { filePath ->
            detections.setValue(null)
            FenriZa.dispatchImage(requireContext(), filePath)
        }

        (binding as MagicLayoutResultV2Binding).cameraResultBackIv.onSingleClick {
            requireActivity().finish()
        }

        // faceInfo may still be null here, so this is the list shown until a detection arrives.
        items = PhotoTemplateProvider.getTemplateItems(faceInfo)
        adapter = ResultAdapter(items)
        (binding as MagicLayoutResultV2Binding).cameraResultList.adapter = adapter
        // The guard keeps spacing from stacking if initViews runs again on the same list.
        if ((binding as MagicLayoutResultV2Binding).cameraResultList.itemDecorationCount == 0) {
            (binding as MagicLayoutResultV2Binding).cameraResultList.addItemDecoration(
                SpaceItemDecoration(0, dp2px(requireContext(), 24), includeEdge = true)
            )
        }

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Report the clicked template by face type ordinal and list position
                when (FenriZa.type.ordinal) {
                    0 -> {
                        when (position) {
                            0 -> ClickTracker.trackAgedOimage()
                            1 -> ClickTracker.trackAged50()
                            2 -> ClickTracker.trackAged60()
                            3 -> ClickTracker.trackAged70()
                            4 -> ClickTracker.trackAged80()
                        }
                    }

                    1 -> {
                        when (position) {
                            0 -> ClickTracker.trackChildhoodOimage()
                            1 -> ClickTracker.trackChildhood10()
                            2 -> ClickTracker.trackChildhood20()
                            3 -> ClickTracker.trackChildhood30()
                        }
                    }

                    2 -> {
                        if (position == 1) ClickTracker.trackCartoonMyself()
                    }

                    3 -> {
                        when (position) {
                            1 -> ClickTracker.trackGenderMale()
                            2 -> ClickTracker.trackGenderFemale()
                        }
                    }
                }
                selectItem(position)
                // Saving is enabled only for items that are not locked.
                val locked = items[selectedIndex].locked
                (binding as MagicLayoutResultV2Binding).cameraResultSaveBtn.isEnabled = locked.not()
            }
        })
        (binding as MagicLayoutResultV2Binding).cameraResultSaveBtn.onSingleClick { view ->
            ClickTracker.trackResultPageSave()
            FenriZa.reportEntry("Z_result_page_save_click")
            val saveButton = view as TextView
            // The bitmap comes from the item at selectedIndex; while that item has no result, a
            // tap only reports the click.
            val saveBitmap = items[selectedIndex].result?.bitmap
            VLog.scoped(TAG).i("点击保存 resultImg = $saveBitmap")
            if (saveBitmap != null) {
                // The button is disabled so repeated taps do not start parallel saves; with no
                // picture to save it stays on.
                saveButton.isEnabled = false
                // SaveResultTipsLambda saves the bitmap, marks the item and shows the outcome; the
                // button is turned back on only when the save failed.
                lifecycleScope.launch {
                    SaveResultTipsLambda(this@FenriZaResultV2Fragment, saveBitmap, saveButton)()
                }
            }
        }

        // The loading dialog is dismissed on every outcome; isAdded is checked first because the
        // dialog may not be showing.
        resultViewModel.resultBitmap.observe(this, Observer<Bitmap?> { bitmap ->
            if (faceDetectingDialog.isAdded) {
                faceDetectingDialog.dismissAllowingStateLoss()
            }
            if (bitmap != null) {
                val selected = items.indexOfFirst { it.selected }
                if (selected != -1) {
                    // Storing the bitmap with success true lets selectItem show it later without
                    // another request.
                    items[selected].result = PhotoItem.PhotoItemSource(true, bitmap)
                }
                (binding as MagicLayoutResultV2Binding).cameraResultIv.setImageBitmap(bitmap)
                return@Observer
            }
            // On failure the first template is selected; if it has no successful result,
            // selectItem shows the loading dialog and requests again before the tip appears.
            selectItem(defaultIndex)
            val faceFailTips = ChangeBgTipsDialog.newInstance(
                AppHolder.getString(R.string.magic_camera_face_detect_failed_tx),
                false
            )
            faceFailTips.show(parentFragmentManager, "TipsDialog3")
        })

        // The picker style is built once here and reused by every tap on photoChange.
        val selectorStyle = PictureSelectorStyle()
        val titleStyle = TitleBarStyle().apply {
            titleTextColor = ContextCompat.getColor(requireContext(), R.color.titleTextColor)
            titleLeftBackResource = R.drawable.magic_camera_ic_title_back
            titleDrawableRightResource = R.drawable.magic_camera_ic_title_arr_up
        }
        val mainStyle = SelectMainStyle().apply {
            isSelectNumberStyle = true
            selectTextColor = ContextCompat.getColor(requireContext(), R.color.ps_color_white)
        }
        selectorStyle.titleBarStyle = titleStyle
        selectorStyle.selectMainStyle = mainStyle

        (binding as MagicLayoutResultV2Binding).photoChange.onSingleClick {
            // Single selection without the camera tile, gifs or originals. forResult ignores fast
            // repeated taps, so the picker is not opened twice, and starts the picker through
            // imagePickerLauncher so its result comes back to the callback registered above.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureImageEngine.createEngine())
                .setSelectorUIStyle(selectorStyle)
                .isDisplayCamera(false)
                .setImageSpanCount(3)
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isGif(false)
                .isOriginalControl(false)
                .isPreviewImage(true)
                .isDirectReturnSingle(false)
                .isSelectZoomAnim(true)
                .forResult(imagePickerLauncher)
        }

    }

    /**
     * Shows the error text in a tips dialog built through its arguments, and passes a callback
     * that moves the selection back to defaultIndex.
     */
    override fun onLoadError(errMsg: String) {
        val tipsDialog = ChangeBgTipsDialog()
        tipsDialog.arguments = Bundle().apply {
            putString("param_content", errMsg)
            putBoolean("param_loading", false)
        }
        tipsDialogHelper.showDialog(tipsDialog, parentFragmentManager, "TipsDialog") {
            selectItem(defaultIndex)
        }
    }

    //初始化结果集
    private lateinit var adapter: ResultAdapter
    /**
     * Replaced as a whole whenever templates are rebuilt; adapter and the handlers index into
     * whatever list is current.
     */
    internal var items: List<PhotoItem> = mutableListOf()
    /**
     * Starts at 1 before any tap; the save handler reads items at this index, so it must stay
     * within the current list.
     */
    internal var selectedIndex = 1

    //loading
    private val faceDetectingDialog by lazy {
        // A single lazily created loading dialog is reused for every request.
        ChangeBgTipsDialog.newInstance(AppHolder.getString(R.string.magic_camera_face_detecting_tx), true)
    }

    //VM
    val resultViewModel by lazy {
        // NewInstanceFactory creates the view model with no arguments, scoped to this fragment.
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(MagicResultViewModel::class.java)
    }

    override fun getPresenter(): BaseViewModel {
        return resultViewModel
    }

    override fun onPageHidden() {

    }


    companion object {
        private const val TAG = "magic:cam"

        /**
         * Face recognition type
         */
        private val defaultType = FaceType.BACK_CHILDHOOD
        /**
         * Position selected after a failed result or a load error.
         */
        private const val defaultIndex = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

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
import com.base.framework.core.common.result.DispatchImageMessage
import app.base.log.VLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lc.mediaselector.lib.basic.PictureSelectorSupporterActivity
import com.mc.cpyr.lib_base.base.BaseFragment
import com.mc.cpyr.lib_base.base.BaseViewModel
import com.mc.cpyr.lib_base.decoration.SpaceItemDecoration
import com.mc.cpyr.lib_base.dialog.DialogHelper
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_common.ext.view.click.onSingleClick
import app.camera.entry.FenriZa
import app.camera.entry.dialog.ChangeBgTipsDialog
import com.mc.cpyr.lib_magic.engine.GlideEngine
import app.camera.magic.data.entry.PhotoRequest
import app.camera.entry.cache.ClickTracker
import com.mc.cpyr.lib_magic.viewmodel.MagicResultViewModel
import com.mc.cpyr.module_magic_camera.R
import camera.magic.items.PhotoTemplateProvider
import com.mc.cpyr.module_magic_camera.databinding.MagicLayoutResultV2Binding
import app.camera.magic.effect.model.PhotoItem
import com.mc.cpyr.module_magic_camera.view.adapter.ResultAdapter
import com.support.toolkit.util.common.helper.StaticHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oo0OO0o0.oOO0OOO.o0OO00Oo.ooOOooOo.o0oooOO.oO0OOo0
import oo0OO0o0.oOO0OOO.o0OO00Oo.ooOOooOo.o0oooOO.oo0OO0o0_2
import oo0OO0o0.oOO0OOO.o0OO00Oo.ooOOooOo.oo000oO.oOO0oOoo
import oo0OO0o0.oOO0OOO.o0OO00Oo.ooOOooOo.ooOO0O0O.o0OOo0O
import tools.common.ui.size.dp2px
import java.util.Objects

@Route(path = "/magic/camera/result/facefun")
class FenriZaResultV2Fragment : BaseFragment() {

    //人脸数据
    private var imagePickerLauncher: ActivityResultLauncher<Intent>? = null
    private var faceInfo: PhotoRequest? = null
    private val tipsDialogHelper by lazy { DialogHelper(this) }


    private fun selectItem(index: Int) {

        // selectedIndex is updated before the flags, so index must be a valid position in items or
        // the indexed access below throws.
        selectedIndex = index
        var prevIndex = items.indexOfFirst { it.selected }
        if (prevIndex != -1) items[prevIndex].selected = false
        items[selectedIndex].selected = true

        val success = items[selectedIndex].result?.success
        val newBitmap = items[selectedIndex].result?.bitmap
        // A null result (never requested) and a failed one both count as not successful, so either
        // one shows the loading dialog and asks the view model for a new result.
        if (success != true) {
            faceDetectingDialog.show(parentFragmentManager, "faceDetectingDialog")
            requestResult()
        } else if (newBitmap != null) {
            (binding as MagicLayoutResultV2Binding).cameraResultIv.setImageBitmap(newBitmap)
        }
        adapter.notifyDataSetChanged()
    }

    fun requestResult() {
        // When no face data has arrived yet, an empty path and defaultType are used.
        val localPath = faceInfo?.path ?: ""
        val faceType = faceInfo?.type ?: defaultType
        // When no item is selected, -1 is sent as the template id.
        val templateId = items.firstOrNull { it.selected }?.id ?: -1
        resultViewModel.loadFaceResult(faceType, templateId, localPath)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return MagicLayoutResultV2Binding.inflate(inflater, container, false)
    }

    override fun initViews() {

        ClickTracker.trackResultPageShow()
        FenriZa.onEvent("Z_result_page_show")

        ARouter.getInstance().inject(this)

        // The launcher is registered during view setup, and its callback passes the picked file
        // path to face detection, whose outcome arrives through the listeners observer.
        imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val path = result.data?.data?.path
                if (path != null) {
                    FenriZa.detectFace(requireContext(), path)
                }
            }
        }

        val listeners = FenriZa.listeners
        // Only successful messages that carry face data replace the template list and start a new
        // request; any other message is ignored.
        listeners.observe(this, Observer<Any?> { message ->
            val dispatchMessage = message as DispatchImageMessage?
            if (dispatchMessage != null && dispatchMessage.isSuccess()) {
                val photoRequest = dispatchMessage.data as PhotoRequest?
                if (photoRequest?.faceData != null) {
                    faceInfo = photoRequest
                    items = PhotoTemplateProvider.getTemplateItems(photoRequest)
                    adapter.oOoo0oOO(items)
                    (binding as MagicLayoutResultV2Binding).cameraResultFunctionTv.text =
                        (dispatchMessage.data as PhotoRequest?)?.type?.value
                    faceDetectingDialog.show(parentFragmentManager, "faceDetectingDialog")
                    requestResult()
                }
            }
        })
        // This makes sure a PageParams instance exists, so the non-null assertion below cannot
        // fail.
        if (PageParams.instance == null) {
            PageParams.instance = PageParams(null)
        }
        val pageParams = PageParams.instance!!
        (pageParams.getParam("result_face") as String?)?.let { filePath ->
            listeners.o0OOoOo0(null)
            FenriZa.detectFace(requireContext(), filePath)
        }

        (binding as MagicLayoutResultV2Binding).cameraResultBackIv.onSingleClick {
            requireActivity().finish()
        }

        // faceInfo may still be null here, so the list built at this point may not match a
        // detected face yet.
        items = PhotoTemplateProvider.getTemplateItems(faceInfo)
        adapter = ResultAdapter(items)
        (binding as MagicLayoutResultV2Binding).cameraResultList.adapter = adapter
        // The check keeps a second spacing decoration from being added when the views are set up
        // again.
        if ((binding as MagicLayoutResultV2Binding).cameraResultList.itemDecorationCount == 0) {
            (binding as MagicLayoutResultV2Binding).cameraResultList.addItemDecoration(
                SpaceItemDecoration(0, dp2px(requireContext(), 24), includeEdge = true)
            )
        }

        adapter.oOO0oOoo_3 = object : oo0OO0o0.o0OO00Oo.o0OOo0O.o0OOo0O.o0OOo0O.oo0OO0o0.o0OO00Oo {
            override fun o0OOo0O(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Report the clicked template by face type ordinal and list position
                when (FenriZa.getType().ordinal) {
                    0 -> {
                        when (position) {
                            0 -> ClickTracker.trackType0Item0()
                            1 -> ClickTracker.trackType0Item1()
                            2 -> ClickTracker.trackType0Item2()
                            3 -> ClickTracker.trackType0Item3()
                            4 -> ClickTracker.trackType0Item4()
                        }
                    }

                    1 -> {
                        when (position) {
                            0 -> ClickTracker.trackType1Item0()
                            1 -> ClickTracker.trackType1Item1()
                            2 -> ClickTracker.trackType1Item2()
                            3 -> ClickTracker.trackType1Item3()
                        }
                    }

                    2 -> {
                        if (position == 1) ClickTracker.trackType2Item1()
                    }

                    3 -> {
                        when (position) {
                            1 -> ClickTracker.trackType3Item1()
                            2 -> ClickTracker.trackType3Item2()
                        }
                    }
                }
                // selectItem runs first because it updates selectedIndex, which the locked check
                // below reads.
                selectItem(position)
                val locked = items[selectedIndex].locked
                (binding as MagicLayoutResultV2Binding).cameraResultSaveBtn.isEnabled = locked.not()
            }
        }
        (binding as MagicLayoutResultV2Binding).cameraResultSaveBtn.onSingleClick { view ->
            ClickTracker.trackSaveClick()
            FenriZa.onEvent("Z_result_page_save_click")
            val saveButton = view as TextView
            // The button is disabled so repeated taps do not start parallel saves, and it is
            // turned back on from the main thread after the save.
            saveButton.isEnabled = false
            val saveBitmap = items[selectedIndex].result?.bitmap
            VLog.scoped(TAG).i("点击保存 resultImg = $saveBitmap")
            if (saveBitmap != null) {
                // The bitmap is saved on the IO dispatcher, and the view is touched again only
                // inside withContext(Dispatchers.Main).
                lifecycleScope.launch(Dispatchers.IO) {
                    resultViewModel.saveBitmap(saveBitmap)
                    withContext(Dispatchers.Main) {
                        saveButton.isEnabled = true
                    }
                }
            }
        }

        resultViewModel.resultBitmap.observe(this, Observer<Bitmap?> { bitmap ->
            if (faceDetectingDialog.isAdded) {
                faceDetectingDialog.dismissAllowingStateLoss()
            }
            // A null bitmap means the request failed: the page falls back to defaultIndex and
            // shows the failure tip.
            if (bitmap != null) {
                val selected = items.indexOfFirst { it.selected }
                if (selected != -1) {
                    // The bitmap is cached on the selected item, so selecting it again shows it at
                    // once with no new request.
                    items[selected].result = PhotoItem.PhotoItemSource(true, bitmap)
                }
                (binding as MagicLayoutResultV2Binding).cameraResultIv.setImageBitmap(bitmap)
                return@Observer
            }
            selectItem(defaultIndex)
            val faceFailTips = ChangeBgTipsDialog.newInstance(
                AppHolder.getString(R.string.magic_camera_face_detect_failed_tx),
                false
            )
            faceFailTips.show(parentFragmentManager, "TipsDialog3")
        })

        val selectorStyle = oo0OO0o0.oOO0OOO.o0OO00Oo.ooOOooOo.o0oooOO.o0OO00Oo()
        val titleStyle = oo0OO0o0_2().apply {
            o00OoOo0 = R.drawable.magic_camera_facefun_shape_bg_gradient
            o0OOoOo0 = ContextCompat.getColor(requireContext(), R.color.titleTextColor)
            ooOOooOo = 17
            ooO00o = true
            oO0o0O00 = R.drawable.magic_camera_ic_title_back
            oo00OO00 = R.drawable.magic_camera_ic_title_arr_up
        }
        val mainStyle = oO0OOo0().apply {
            o0O0O0oo = true
            o0OOOooO = true
            ooO00o = true
            oOO0OOoo = 6
            oO000o0o = true
            oO0O0O = ContextCompat.getColor(requireContext(), R.color.ps_color_white)
        }
        selectorStyle.o0OOo0O_4 = titleStyle
        selectorStyle.o0OO00Oo = mainStyle

        (binding as MagicLayoutResultV2Binding).photoChange.onSingleClick {
            val selector = oOO0oOoo(this)
            val config = o0OOo0O.o0OOo0O()
            config.oO0o0O00()
            config.ooOOo0 = 1
            config.oo00OO00 = config.oo00OO00
            val engine = GlideEngine.create()
            if (o0OOo0O.oOOOOo0o != engine) {
                o0OOo0O.oOOOOo0o = engine
            }
            val style = selectorStyle
            if (style != null) {
                o0OOo0O.oOo00OOO = style
            }
            config.ooooOoo0 = false
            config.ooOoO000 = 3
            config.ooO0O0O = 1
            config.ooO0oo_2 = 1
            config.oO0O00o0 = false
            config.oOO000oo = false
            config.oooo0ooO = true
            config.oOoOOoOo = true
            config.o00OOO00 = false
            config.o0O0O0oo = true
            val launcher = imagePickerLauncher
            // Fast repeated taps are ignored so the picker is not opened twice.
            if (!StaticHelper.isFastClick()) {
                val activity = selector.activity
                Objects.requireNonNull(activity, "Activity cannot be null")
                Objects.requireNonNull(launcher, "ActivityResultLauncher cannot be null")
                config.OooOOo = false
                config.oO000Ooo = true
                if (o0OOo0O.oOOOOo0o == null && config.ooOOo0 != 3) {
                    throw NullPointerException("imageEngine is null,Please implement ImageEngine")
                }
                // The picker is started through imagePickerLauncher so its result comes back to
                // the callback registered above.
                launcher!!.launch(Intent(activity!!, PictureSelectorSupporterActivity::class.java))
                activity.overridePendingTransition(
                    o0OOo0O.oOo00OOO.oO0OOo0().ooOOo0,
                    com.lc.mediaselector.R.anim.ps_anim_fade_in
                )
            }
        }

    }

    /**
     * The error text goes into the tips dialog arguments, and the callback given to showDialog
     * selects defaultIndex again.
     */
    override fun onLoadError(errMsg: String) {
        val tipsDialog = ChangeBgTipsDialog(null)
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
    private var items: List<PhotoItem> = mutableListOf()
    /**
     * This starts at 1, while failures and errors fall back to defaultIndex, which is 0.
     */
    private var selectedIndex = 1

    //loading
    private val faceDetectingDialog by lazy {
        ChangeBgTipsDialog.newInstance(AppHolder.getString(R.string.magic_camera_face_detecting_tx), true)
    }

    //VM
    val resultViewModel by lazy {
        // NewInstanceFactory with this fragment as owner gives one view model for each fragment,
        // created through its no-argument constructor.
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
        private const val defaultIndex = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

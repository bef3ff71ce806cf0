/*
 * Shows the finished fusion video, lets the user save it to the photo album or share it, and sends
 * analytics events along the way. Construction reads the video location and a GalriZaEntity from
 * the shared ParamsHolder, and initView plays the video in a FaceFunOutputLayout whose button
 * callbacks land in this fragment. Saving and sharing both go through one download into the cache
 * directory. Listener drives the loading dialog, copies the finished file into the album and
 * publishes the resulting Uri on the view model's uriLiveData. The saveToAlbum and pkgShare
 * fields, set by the click handlers before the download starts, decide whether that Uri leads to
 * the success dialog or is handed to shareTo.
 */
package com.mc.cpyr.amazing.module_preview.view.fragment

import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.common.core.util.stat.Analytics as EventReporter
import app.base.lib.core.app.holder.AppHolder as BaseApp
import com.base.lib.core.app.store.ParamStore as ParamsHolder
import app.base.log.VLog as LogHelper
import app.cache.download.DownloadListener
import app.cache.download.DownloadRequest
import app.cache.download.FileDownloader
import app.cache.util.SpeedFormat
import app.base.vm.BaseViewModel
import com.framework.mvvm.base.fragment.BaseVmFragment
import app.camera.entry.dialog.ChangeBgTipsDialog
import com.mc.cpyr.amazing.common.util.AlbumSaver
import com.mc.cpyr.amazing.common.util.ShareHelper
import com.mc.cpyr.amazing.common.util.ShareIntentComparator
import com.mc.cpyr.amazing.module_preview.R
import com.mc.cpyr.amazing.module_preview.databinding.PreviewFragmentFusionOutputBinding
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import app.preview.dialog.LoadingDialogFragment
import com.mc.cpyr.amazing.module_preview.view.dialog.SaveSuccessDialogFragment
import app.preview.avatar.output.FaceFunOutputLayout
import app.preview.avatar.output.FaceFunOutputView
import app.preview.avatar.output.FaceFunOutputListener
import app.preview.fusion4.PreviewState as FusionOutputViewModel

import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(
    path = "/preview/fm/fusion_output",
)
/**
 * Serves as its own FaceFunOutputListener, so every button of the output layout calls back into
 * the overrides below.
 */
class PreviewFusionOutputFragment : BaseVmFragment(), FaceFunOutputListener {
    private val logger by lazy { LogHelper.create("PreviewFusionOutputFragment") }

    private val outputPath: String
    private val fusionEntity: GalriZaEntity

    /**
     * Runs at construction, before the fragment has a context, so both params must already be in
     * ParamsHolder. A missing or differently typed value makes the cast throw.
     */
    init {
        if (ParamsHolder.instance == null) {
            ParamsHolder.instance = ParamsHolder()
        }
        outputPath = ParamsHolder.instance!!.getParam("output") as String
        if (ParamsHolder.instance == null) {
            ParamsHolder.instance = ParamsHolder()
        }
        fusionEntity = ParamsHolder.instance!!.getParam("fusion_entity") as GalriZaEntity
    }

    /**
     * Both dialogs are created once and reused across downloads, which is why onComplete resets
     * the progress after dismissing.
     */
    private val loadingDialog by lazy { LoadingDialogFragment() }

    private val saveSuccessDialog by lazy { SaveSuccessDialogFragment() }

    override fun onBackHomeClick() {
        EventReporter.onEvent("ai_back_home_button_click")
        ARouter.getInstance().build("/app/main").navigation()
    }

    /**
     * A non-null Uri means the video has already gone to the album, since a share-triggered
     * download saves it too. In that case a ChangeBgTipsDialog with the
     * preview_video_save_to_album_already_tx text is shown instead of downloading again.
     */
    override fun onDownloadClick() {
        if ((viewModel as FusionOutputViewModel).uriLiveData.value != null) {
            val string = getString(R.string.preview_video_save_to_album_already_tx)
            val bundle = Bundle()
            bundle.putString("param_content", string)
            bundle.putBoolean("param_loading", false)
            val tipsDialog = ChangeBgTipsDialog()
            tipsDialog.arguments = bundle
            tipsDialog.safeShow(childFragmentManager, "CommonTipsDialog")
        } else {
            lifecycleScope.launch {
                reportEvent("ai_save_Photoalbum_click", fusionEntity)
                // Set before downloading so onComplete treats this run as an album save and shows
                // the success dialog.
                saveToAlbum = true
                downloadVideo()
            }
        }
    }

    /**
     * Sends key with a single parameter built as title@id; for example, title "Cat" and id 12 give
     * "Cat@12".
     */
    fun reportEvent(key: String, entity: GalriZaEntity) {
        val s = entity.aiTitle + "@" + entity.id
        val params = mapOf(
            "params" to s
        )
        EventReporter.onEventWithParams(key, params)
    }

    /**
     * A share target ("" for any app): a saved video goes to it at once; else the video is saved
     * first and the uri observer in initView shares it.
     */
    override fun onShareClick(pkg: String) {
        pkgShare = pkg
        val uri = (viewModel as FusionOutputViewModel).uriLiveData.value
        if (uri != null) {
            shareTo(pkg, uri)
        } else {
            lifecycleScope.launch { downloadVideo() }
        }
    }

    override fun onCloseClick() {
        requireActivity().finish()
    }

    override fun onBackClick() {
        requireActivity().finish()
    }

    /**
     * Uses NewInstanceFactory with this fragment as owner, so uriLiveData and hasShareAppLiveData
     * belong to the fragment's ViewModelStore rather than to its view.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(FusionOutputViewModel::class.java)
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Built on the first download and reused afterwards. The cache root is the internal cacheDir
     * only when external storage is both unmounted and removable, otherwise externalCacheDir. The
     * file name comes from outputFile, so the download lands in fusion_output/output.mp4.
     */
    private val downloadTask by lazy {
        val context = requireContext()
        val cachePath = if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()
            && Environment.isExternalStorageRemovable()
        ) {
            context.cacheDir.absolutePath
        } else {
            context.externalCacheDir?.absolutePath
        }
        DownloadRequest(
            outputPath,
            File(cachePath + File.separator + "fusion_output").absolutePath,
            outputFile.name,
            forceRedownload = true,
        )
    }

    /**
     * Suspends while the download call runs on the IO dispatcher with a fresh FileDownloader each
     * time. Progress and the result arrive through listener, not as a return value.
     */
    suspend fun downloadVideo() {
        withContext(Dispatchers.IO) {
            logger.log("开始下载")
            FileDownloader().download(3, downloadTask, listener)
        }
    }

    /**
     * Download callbacks. Every UI call is wrapped in lifecycleScope.launch, which dispatches to
     * the main thread, because the download was started from the IO dispatcher.
     */
    private inner class Listener : DownloadListener {

        /**
         * Dismisses the loading dialog and resets its progress to 0 for the next run, then copies
         * the file into the album on IO and deletes the cached copy. A missing file leaves uri
         * null, so the next download or share tap downloads again. If the lifecycle ends first,
         * lifecycleScope cancels this coroutine before uriLiveData is set.
         */
        override fun onComplete(wht: Int, filePath: String?) {
            logger.log("onFinish: what:[$wht], filePath:[$filePath]")
            lifecycleScope.launch {
                loadingDialog.dismissAllowingStateLoss()
                loadingDialog.updateProgress(0)
                var uri: Uri? = null
                withContext(Dispatchers.IO) {
                    val file = File(filePath.orEmpty())
                    if (file.exists()) {
                        uri = AlbumSaver.saveVideo(file, requireContext())
                        file.delete()
                    }
                    // saveToAlbum is cleared before uriLiveData is set, so the observer in
                    // initView sees false and takes its share branch; with no share target tapped
                    // it only logs. The value is set after the two-second delay, even when uri is
                    // null.
                    withContext(Dispatchers.Main) {
                        // Only the album path shows the success dialog, for two seconds; a
                        // share-triggered download skips it.
                        if (saveToAlbum) {
                            saveToAlbum = false
                            if (uri != null) {
                                EventReporter.onEvent("ai_save_Photoalbum_succeed")
                                saveSuccessDialog.safeShow(childFragmentManager, "success")
                                delay(2000L)
                                saveSuccessDialog.dismissAllowingStateLoss()
                            }
                        }
                        (viewModel as FusionOutputViewModel).uriLiveData.value = uri
                    }
                }
            }
        }

        /**
         * Shows the loading dialog as the download begins; onProgress then updates the same reused
         * instance.
         */
        override fun onStart(wht: Int, isResume: Boolean, rangeSize: Long, allCount: Long) {
            lifecycleScope.launch {
                loadingDialog.safeShow(childFragmentManager, "PreviewLoadingDialogFragment")
            }
            logger.log("request reset fileName [" + downloadTask.fileName + "]")
            logger.log("onStart: what:[$wht], isResume:[$isResume], rangeSize:[$rangeSize], allCount:[$allCount]")
        }

        override fun onProgress(
            wht: Int,
            progress: Int,
            fileCount: Long,
            speed: Long
        ) {
            lifecycleScope.launch {
                loadingDialog.updateProgress(progress)
            }
            logger.log("onProgress: what:[$wht], progress:[$progress], fileCount:[$fileCount], speed:[${SpeedFormat.formatSpeed(speed)}]")
        }

        /**
         * Errors only close the dialog and log, and uriLiveData stays unchanged, so a later tap
         * starts another download.
         */
        override fun onError(wht: Int, e: Exception?) {
            lifecycleScope.launch {
                loadingDialog.dismissAllowingStateLoss()
            }
            logger.log("onDownloadError: what:[$wht]")
        }

        /**
         * Same handling as onError: the dialog closes and no Uri is published.
         */
        override fun onCancel(wht: Int) {
            logger.log("onCancel: what:[$wht]")
            lifecycleScope.launch {
                loadingDialog.dismissAllowingStateLoss()
            }
        }

    }

    private val listener = Listener()

    /**
     * Uses the same cache-root rule as downloadTask; only this file's name is used, as the
     * download's file name.
     */
    private val outputFile: File by lazy {
        val context = requireContext()
        val cachePath = if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()
            && Environment.isExternalStorageRemovable()
        ) {
            context.cacheDir.absolutePath
        } else {
            context.externalCacheDir?.absolutePath
        }
        File(
            File(
                cachePath + File.separator + "fusion_output"
            ), "output.mp4"
        )
    }
    private var outputView: FaceFunOutputView? = null

    override fun getLayoutId() = R.layout.preview_fragment_fusion_output

    /**
     * Set by onDownloadClick and cleared in onComplete; while it is true, the uri observer does
     * not share.
     */
    private var saveToAlbum = false
    /**
     * Last share target tapped, with "" meaning any app; it is assigned only in onShareClick and
     * never cleared.
     */
    private var pkgShare: String? = null
    /**
     * Reports the page view, attaches the output layout and starts playback of outputPath tied to
     * the view lifecycle.
     */
    override fun initView() {
        reportEvent("ai_Successfully_produced_page", fusionEntity)
        val view = FaceFunOutputLayout(requireContext())
        outputView = view
        view.setListener(this)
        (binding as PreviewFragmentFusionOutputBinding).outputContainer.addView(view)
        view.playVideo(outputPath, viewLifecycleOwner)
        (viewModel as FusionOutputViewModel).hasShareAppLiveData.observe(viewLifecycleOwner, Observer<Boolean> {
            outputView?.setShareVisible(it)
            outputView?.setShareEnabled(it)
        })
        // The share controls appear if ShareHelper finds at least one of these three packages; the
        // result is pushed through hasShareAppLiveData to the observer above.
        val hasWechat = ShareHelper.findShareApp("com.tencent.mm") != null
        val hasDouyin = ShareHelper.findShareApp("com.ss.android.ugc.aweme") != null
        val hasKuaishou = ShareHelper.findShareApp("com.smile.gifmaker") != null
        val hasShareApp = hasWechat || hasDouyin || hasKuaishou
        (viewModel as FusionOutputViewModel).hasShareAppLiveData.value = hasShareApp
        (viewModel as FusionOutputViewModel).uriLiveData.observe(viewLifecycleOwner, Observer<Uri> {
            if (saveToAlbum) {
                logger.log("保存到相册")
            } else {
                if (pkgShare == null) {
                    logger.log("pkgShare为空")
                } else {
                    shareTo(pkgShare, it)
                }
            }
        })
    }

    private fun shareTo(pkg: String?, uri: Uri) {
        if (pkg.isNullOrEmpty()) {
            val context = requireContext()
            val packageManager = context.packageManager
            val targetedShareIntents = ArrayList<Intent>()
            // With no share apps found, a short Toasty info toast is shown on the application
            // context and nothing is started.
            if (ShareHelper.getShareApps().isEmpty()) {
                val application = BaseApp.baseAppComponent.application()
                Toasty.custom(
                    application,
                    "未找到可分享应用程序",
                    AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(application, ToastyR.color.infoColor),
                    ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                    Toast.LENGTH_SHORT,
                    true,
                    true
                ).show()
            } else {
                for (resolveInfo in ShareHelper.getShareApps()) {
                    val activityInfo = resolveInfo.activityInfo
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "video/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        setPackage(activityInfo.packageName)
                        setClassName(activityInfo.packageName, activityInfo.name)
                    }
                    // LabeledIntent attaches each app's own label and icon to its entry in the
                    // chooser.
                    targetedShareIntents.add(
                        LabeledIntent(
                            shareIntent, activityInfo.packageName,
                            resolveInfo.loadLabel(packageManager), activityInfo.icon
                        )
                    )
                }
                if (targetedShareIntents.isEmpty()) {
                    val application = BaseApp.baseAppComponent.application()
                    Toasty.custom(
                        application,
                        "未找到可分享应用程序",
                        AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                        ContextCompat.getColor(application, ToastyR.color.infoColor),
                        ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                        Toast.LENGTH_SHORT,
                        true,
                        true
                    ).show()
                } else {
                    // Sorting only matters with two or more intents; the comparator sets the order
                    // in which the main intent is picked.
                    if (targetedShareIntents.size > 1) {
                        targetedShareIntents.sortWith(ShareIntentComparator())
                    }
                    // 主 Intent 取第一个非 com.tencent.mm 的应用，没有时取第一个
                    val mainIntent = if (targetedShareIntents.size > 1) {
                        targetedShareIntents.firstOrNull { it.`package` != "com.tencent.mm" }
                            ?: targetedShareIntents[0]
                    } else {
                        targetedShareIntents[0]
                    }
                    val chooserIntent = Intent.createChooser(mainIntent, "")
                    // Removed so the main target is not listed a second time among the chooser's
                    // initial intents.
                    targetedShareIntents.remove(mainIntent)
                    chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toTypedArray<Parcelable>()
                    )
                    context.startActivity(chooserIntent)
                }
            }
        } else {
            logger.log("吊起分享: pkg = $pkg")
            val context = requireContext()
            val shareContext = requireContext()
            // ShareHelper resolves the package to one share activity. The chooser carries that
            // labeled intent both as its main intent and as its only initial intent.
            val resolveInfo = ShareHelper.findShareApp(pkg)
            val chooserIntent = resolveInfo?.let {
                val activityInfo = it.activityInfo
                val packageManager = shareContext.packageManager
                // 初始化安装应用的Intent
                val targetedShareIntents = ArrayList<Intent>()
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "video/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    setPackage(activityInfo.packageName)
                    setClassName(activityInfo.packageName, activityInfo.name)
                }
                val labeledIntent = LabeledIntent(
                    shareIntent, activityInfo.packageName,
                    it.loadLabel(packageManager), activityInfo.icon
                )
                targetedShareIntents.add(labeledIntent)
                Intent.createChooser(labeledIntent, "").apply {
                    putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        targetedShareIntents.toTypedArray<Parcelable>()
                    )
                }
            }
            context.startActivity(chooserIntent)
        }
    }

    override fun initListener() {

    }

}

/*
 * Runs a camera screen that picks one of two preview layouts from a stored style value, drives a
 * camera controller, and renders frames through a renderer that runs on its own looper thread.
 * Surface and frame events from the texture listener and the controller reach the renderer as
 * handler messages (1 for an available surface, 3 for a destroyed one, 4 for a frame or capture)
 * or as queued SurfaceTask objects. Each resume builds a new renderer and controller, and pause
 * and stop quit that renderer's looper, so those fields belong to the current resumed period. A
 * captured bitmap is saved as a JPEG in the cache directory, and its path, with the style, router
 * path and entity, is handed to the picture route.
 */
package com.mc.cpyr.module_photo.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Environment
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelector
import com.tencent.mmkv.MMKV

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import com.mc.cpyr.lib_base.base.BaseFragment
import app.base.log.VLog
import com.base.lib.core.app.store.ParamStore as ExtraParams
import app.common.core.util.stat.Analytics as Tracker
import app.camera.entry.FenriZa
import com.mc.cpyr.common.util.PermissionHelper
import com.mc.cpyr.common.util.PictureImageEngine
import com.mc.cpyr.module_photo.R
import app.photo.camera.CameraAgreementCallback
import app.photo.camera.PictureResultCallback
import com.mc.cpyr.module_photo.camera.CameraController
import com.mc.cpyr.module_photo.camera.CameraControllerImpl
import com.mc.cpyr.module_photo.camera.CameraParam
import com.mc.cpyr.module_photo.camera.CameraFrameListener
import com.mc.cpyr.module_photo.camera.CameraIdleListener
import com.mc.cpyr.module_photo.camera.PhotoSaveListener
import com.mc.cpyr.module_photo.camera.SurfaceFrameListener
import com.mc.cpyr.module_photo.camera.render.CameraRenderer
import com.mc.cpyr.module_photo.camera.render.SurfaceTask
import app.photo.databinding.FrameContainerBinding as PhotoFragmentCameraPreviewRootBinding
import camera.preview.CameraTextureView
import camera.preview.ui.CameraActionListener
import camera.preview.ui.PreviewView
import camera.preview.ui.CameraPreviewLayout
import camera.preview.ui.CameraPreviewLayoutV2
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.style.SelectMainStyle

/**
 * Registered with ARouter, and passes itself as the preview, photo, action and camera-param
 * listener, so all those callbacks land in this class.
 */
@Route(path = "/photo/camera")
class CameraPreviewFragment : BaseFragment(), CameraFrameListener, CameraIdleListener,
    PhotoSaveListener, SurfaceFrameListener, CameraActionListener {

    /**
     * Set in initPreview; onResume and the click handlers read it, so a resume before initPreview
     * would throw on this lateinit.
     */
    lateinit var previewView: PreviewView
    /**
     * Replaced with a new CameraControllerImpl on every onResume.
     */
    lateinit var cameraController: CameraController
    private lateinit var cameraParam: CameraParam
    /**
     * Replaced on every onResume; the renderer from before a pause has its looper quit in onPause.
     */
    internal lateinit var cameraRenderer: CameraRenderer
    lateinit var cainTextureView: CameraTextureView
    /**
     * Read from ExtraParams in initPreview and written back in savePhoto only when non-null.
     */
    var routerPath:String?=null
    var entity:Any?=null
    /**
     * Default MMKV instance that holds the usage counters updated in initPreview.
     */
    private val kvStore = MMKV.defaultMMKV()
    /**
     * Null until initPreview registers it; onGalleryClick passes it to forResult.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var pictureOptions:PictureSelectorStyle?=null
    /**
     * One style object reused by every gallery open; onGalleryClick overwrites its title bar and
     * main style each time.
     */
    private val optionsLazy = lazy { PictureSelectorStyle() }
    /**
     * Read once on first access; a missing or non-Int "style" value falls back to NO_STYLE (0).
     */
    private val styleLazy = lazy { ExtraParams.getInstance().get("style") as? Int ?: NO_STYLE }

    /**
     * Forwards the texture view's surface lifecycle to the renderer; each call fetches the current
     * renderer, so after a resume the new one receives the events.
     */
    val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            val handler = getCameraRenderer().handler
            // Message 1 carries the SurfaceTexture as its object; the size is set afterwards on
            // the calling thread.
            handler.sendMessage(handler.obtainMessage(1, surface))
            getCameraRenderer().setSurfaceSize(width, height)
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            val handler = getCameraRenderer().handler
            handler.sendMessage(handler.obtainMessage(3))
            log("onSurfaceTextureDestroyed")
            // Returning true tells the TextureView it may release the SurfaceTexture itself once
            // this returns.
            return true
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            getCameraRenderer().setSurfaceSize(width, height)
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Not attached to the container here; the fragment machinery adds the root view.
        return PhotoFragmentCameraPreviewRootBinding.inflate(inflater, container, false)
    }

    @SuppressLint("RestrictedApi")
    override fun initPreview() {
        // Only style 1 selects CameraPreviewLayoutV2; 0 and any other value give
        // CameraPreviewLayout.
        previewView = when (getStyle()) {
            0 -> {
               CameraPreviewLayout(requireContext())
            }

            1 -> {
             CameraPreviewLayoutV2(requireContext())
            }

            else -> {
                 CameraPreviewLayout(requireContext())
            }
        }

        (binding as PhotoFragmentCameraPreviewRootBinding).frameLayout.addView(previewView as View)
        // A value that is not a String becomes null rather than throwing.
        routerPath = ExtraParams.getInstance().get("router_path") as? String
        entity = ExtraParams.getInstance().get("entity")
        // Gallery picker results come back through this launcher to a PictureResultCallback
        // holding this fragment.
        activityResultLauncher =
            registerForActivityResult(StartActivityForResult(), PictureResultCallback(this))
        //累计总使用次数
        kvStore.encode("all_count",kvStore.decodeInt("all_count",1)+1)
        //按拍照类型分别累计使用次数
        when (FenriZa.type.ordinal) {
            // Ordinals 0 to 3 each map to one counter, and any other ordinal counts only toward
            // all_count. Every counter defaults to 1 before the increment, so the first recorded
            // use stores 2.
            0 -> {
                kvStore.encode("age_count",kvStore.decodeInt("age_count",1)+1)
            }
            1 -> {
                kvStore.encode("back_childhood_count",kvStore.decodeInt("back_childhood_count",1)+1)
            }
            2 -> {
                kvStore.encode("cartoon_count",kvStore.decodeInt("cartoon_count",1)+1)
            }
            3 -> {
                kvStore.encode("swap_gender_count",kvStore.decodeInt("swap_gender_count",1)+1)
            }
        }
        // The title comes from the current photo type's value.
        previewView.setTitle(FenriZa.type.value)
        previewView.setOnActionListener(this)
    }

    fun getStyle() = styleLazy.value


    override fun onPause() {
        super.onPause()
        log("onPause2222")
        // Clears the renderer's surface texture reference before the controller's preview pauses.
        cameraRenderer.surfaceTextureRef?.clear()
        cameraController.pausePreview()
        // A resume builds a new renderer, so this one's thread ends here (a pause need not lead
        // to a stop).
        synchronized(cameraRenderer) {
            cameraRenderer.renderLooper?.quitSafely()
        }
        // CameraParam is obtained through getInstance, so the callback is removed while paused and
        // set again in onResume.
        cameraParam.callback = null
    }

    override fun onResume() {
        super.onResume()
        Tracker.track("Z_camera_page_show")
        log("onResume2222")
        //上报总调用
        FenriZa.reportEntry("photo_photograph_page")
        // Shared instance; onResume registers this fragment as its callback near the end.
        cameraParam = CameraParam.getInstance()
        cameraRenderer = CameraRenderer(requireContext())
        // Every resume builds a fresh renderer, and the started flag, checked under the renderer's
        // monitor, keeps start() to once per instance. onPause and onStop quit its looper under the
        // same monitor.
        synchronized(cameraRenderer) {
            if (!cameraRenderer.started) {
                cameraRenderer.start()
                cameraRenderer.started = true
            }
        }
        // Built on the main-thread executor and bound to this fragment's lifecycle just below.
        val controller = CameraControllerImpl(
            this,
            ContextCompat.getMainExecutor(requireContext())
        )
        cameraController = controller
        controller.attachLifecycle(this)
        cameraController.setPreviewListener(this)
        cameraController.setPhotoListener(this)
        cameraController.setPreviewEnabled(true)
        val permission = arrayOf(Manifest.permission.CAMERA)
        // The camera permission result is handled by CameraAgreementCallback, which receives this
        // fragment.
        PermissionHelper.requestPermission(
            this,
            permission,
            callback = CameraAgreementCallback(this)
        )
        // The flash icon is synced to the new controller's state on every resume.
        previewView.setFlashButtonSrc(cameraController.getFlashState())
        cameraParam.callback = this
        previewView.setCaptureEnabled(true)
    }

    override fun onFlashClick() {
        Tracker.track("Z_camera_page_light_click")
        // The returned state is only logged; the icon is refreshed from getFlashState.
        val state = cameraController.toggleFlash()
        log("flash2 mode = $state")

        previewView.setFlashButtonSrc(cameraController.getFlashState())
    }

    override fun onSwitchCameraClick() {
        Tracker.track("Z_camera_page_lens_click")
        cameraController.switchLens()
    }

    /**
     * Nothing happens when the camera reports idle.
     */
    override fun onIdle() {

    }

    /**
     * The task is queued under the handler's monitor and notifyAll wakes any thread waiting on
     * that monitor; the cast is needed because Kotlin's Any has no notifyAll.
     */
    override fun addPreviewSurface(surfaceTexture: SurfaceTexture) {
        val task = SurfaceTask(cameraRenderer, surfaceTexture)
        val handler = cameraRenderer.handler
        synchronized(handler) {
            handler.pendingTasks.add(task)
            (handler as Object).notifyAll()
        }
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        // Each new camera frame is signalled with message 4, the same message onCaptureClick
        // sends.
        cameraRenderer.handler.sendEmptyMessage(4)
    }

    /**
     * Returns the field as it is now, so callers see the renderer from the latest resume.
     */
    fun getCameraRenderer(): CameraRenderer {
        return cameraRenderer
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Back and close both record the return event and finish the hosting activity.
     */
    override fun onBackClick() {
        Tracker.track("Z_camera_page_return")
        FenriZa.reportEntry("Z_camera_page_return")
        activity?.finish()
    }

    override fun savePhoto(bitmap: Bitmap) {
        // When external storage is not mounted the internal cacheDir is used; otherwise
        // externalCacheDir, which throws here if it is null.
        val directory =
            if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState())
                requireContext().cacheDir.absolutePath
            else requireContext().externalCacheDir!!.absolutePath
        // Gives paths like <cache>/pic/Mhds_<millis>.jpeg, so two captures in the same millisecond
        // share a name.
        val path = directory + File.separator + "pic" + File.separator + "Mhds_${System.currentTimeMillis()}.jpeg"
        val picFile = File(path)

        val parentFile = picFile.parentFile
        // The pic directory is created on the first save; the result of mkdirs is not checked.
        if (!parentFile!!.exists()){
            parentFile.mkdirs()
        }
        log("图片保存路径 = $path")
        var stream: BufferedOutputStream? = null
        try {
            stream = BufferedOutputStream(FileOutputStream(path))
            // Quality 100 means the least JPEG compression; the bitmap is recycled right after, so
            // the caller must not draw it again.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            bitmap.recycle()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // Nothing was written, so there is no picture to confirm.
            return
        } finally {
            // Closing flushes the buffered bytes to the file; a close failure is swallowed and
            // navigation still runs.
            try {
                stream?.close()
            } catch (e: IOException) {
                //关闭失败时忽略
            }
        }
        // result_style is always written; router_path and entity only when they are non-null.
        ExtraParams.getInstance().run {
            put("result_style",getStyle())
            routerPath?.let {
                put("router_path",it)
            }
            entity?.let {
                put("entity",it)
            }
        }
        // The picture screen receives the saved file through the image_path extra.
        ARouter.getInstance().build("/photo/picture").withString("image_path",path).navigation()
    }

    override fun onCloseClick() {
        Tracker.track("Z_camera_page_return")
        FenriZa.reportEntry("Z_camera_page_return")
        activity?.finish()
    }

    override fun onGalleryClick() {
        Tracker.track("Z_camera_page_photo_click")
        val titleBar = TitleBarStyle().apply {
            titleTextColor = ContextCompat.getColor(requireContext(), R.color.titleTextColor)
            titleLeftBackResource = R.drawable.photo_ic_title_back
            titleDrawableRightResource = R.drawable.photo_ic_title_arr_up
        }

        val picker = SelectMainStyle().apply {
            isSelectNumberStyle = true
            selectTextColor = ContextCompat.getColor(requireContext(), R.color.ps_color_white)
            selectNormalTextColor = ContextCompat.getColor(requireContext(), R.color.ps_color_9b)
            setSelectText(getString(R.string.ps_completed))
        }

        // Applies both styles to the shared object that setSelectorUIStyle then receives.
        getOptions().apply {
            titleBarStyle = titleBar
            selectMainStyle = picker
        }

        // Single selection without the camera tile, gifs or originals. forResult ignores fast
        // repeated taps, so the picker is not opened twice, and the result comes back through
        // activityResultLauncher into PictureResultCallback.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureImageEngine.createEngine())
            .setSelectorUIStyle(getOptions())
            .isDisplayCamera(false)
            .setImageSpanCount(3)
            .setMaxSelectNum(1)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isGif(false)
            .isOriginalControl(false)
            .isPreviewImage(true)
            .isDirectReturnSingle(false)
            .isSelectZoomAnim(true)
            .forResult(activityResultLauncher)
    }

    /**
     * The controller takes the picture, the capture flag is set under the renderer's lock, and
     * message 4 makes the renderer handle the request on its next draw.
     */
    override fun onCaptureClick() {
        Tracker.track("Z_camera_page_camera_click")
        log("需要闪一下" + cameraController.getDebugState())
        cameraController.takePicture()
        synchronized(cameraRenderer.lock) {
            cameraRenderer.captureState.captureRequested = true
        }
        getCameraRenderer().handler.sendEmptyMessage(4)


    }

    /**
     * Quits the looper again in case it is still running; quitSafely lets messages already due run
     * before the loop ends.
     */
    override fun onStop() {
        super.onStop()
        log("onStop22222")
        synchronized(cameraRenderer) {
            cameraRenderer.renderLooper?.quitSafely()
        }
    }

    override fun onDetach() {
        log("onDetach")
        super.onDetach()
    }

    /**
     * Progress maps linearly onto both values, for example 50 gives 0.5f for both level and scale.
     */
    override fun onBeautyChanged(progress: Int) {
        cameraParam.beauty.beautyLevel = progress / 100f
        cameraParam.beauty.beautyScale = progress / 100f
    }

    /**
     * Every log line goes through one scoped logger tagged with TAG.
     */
    private fun log(message: String) {
        VLog.scoped(TAG).d(message)
    }

    fun getOptions() = optionsLazy.value

    companion object {
        private const val TAG = "magic:cam"
        /**
         * The style used when no valid "style" value was stored.
         */
        const val NO_STYLE = 0
    }
}

package photo.picture

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.common.core.util.stat.Analytics as Analysis
import app.camera.entry.FenriZa
import com.app.camera.entry.dialog.WarningDialog
import com.app.camera.photo.R
import com.app.camera.photo.databinding.PhotoActivityResultPictureRootBinding
import com.bramerel.core.picture.preview.result.PictureContract
import com.bramerel.core.picture.preview.result.PictureResultV2View
import com.bramerel.core.picture.preview.result.PictureResultView
import com.common.base.core.ui.activity.BaseActivity
import com.base.lib.core.app.store.ParamStore as RouteParams
import app.base.log.VLog

@Route(path = "/photo/picture")
class PictureResultActivity : BaseActivity() {
    lateinit var binding: PhotoActivityResultPictureRootBinding

    lateinit var resultView: PictureContract

    var routerPath : String? = null
    var entity: Any? = null

    var imagePath: String? = ""

    // 结果页样式，取自路由参数，缺省为 0
    private val resultStyle: Int by lazy {
        if (RouteParams.instance == null) {
            RouteParams.instance = RouteParams()
        }
        // A missing or non-Int value falls back to 0, the default view. Being lazy, it is read
        // once, so onCreate and the confirm click agree on one style.
        RouteParams.instance!!.get("result_style") as? Int ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.photo_activity_result_picture_root)

        if (RouteParams.instance == null) {
            RouteParams.instance = RouteParams()
        }
        routerPath = RouteParams.instance!!.get("router_path") as? String
        if (RouteParams.instance == null) {
            RouteParams.instance = RouteParams()
        }
        entity = RouteParams.instance!!.get("entity")

        val layout: FrameLayout
        // Style 1 selects the V2 view and any other value the original. Each view is both the
        // FrameLayout added to the page and the contract driving it.
        when (resultStyle) {
            1 -> {
                val view = PictureResultV2View(this)
                layout = view
                resultView = view
            }
            else -> {
                val view = PictureResultView(this)
                layout = view
                resultView = view
            }
        }
        binding.frameLayout.addView(layout)

        // Null when the extra is absent, and passed on unchanged to the view and the scan page.
        imagePath = intent.getStringExtra("image_path")
        VLog.scoped("magic:cam").d("imageUri = $imagePath")

        resultView.setClickProxy(ConfirmClickListener())
        resultView.setTitle(FenriZa.type.value)
        resultView.loadImage(imagePath)
    }

    override fun onResume() {
        super.onResume()
        // 上报确认页面展示
        Analysis.onEvent("Z_photo_confirm_page_show")
        FenriZa.reportEntry("Z_photo_confirm_page_show")
    }

    override fun initView() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        // 刘海屏展开到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        // This overwrites the flags set above, dropping LAYOUT_STABLE and switching to dark status
        // bar icons.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
    }

    inner class ConfirmClickListener {
        fun onConfirm() {
            VLog.i("确认点击")
            // 上报确认点击
            Analysis.onEvent("Z_photo_confirm_page_confirm")
            FenriZa.reportEntry("Z_photo_confirm_page_confirm")

            // Style 1 shares the result through the route params and asks for confirmation first.
            // Any other style goes straight back to scanning.
            when (resultStyle) {
                1 -> {
                    if (RouteParams.instance == null) {
                        RouteParams.instance = RouteParams()
                    }
                    // The params are written before the dialog is shown, so they stay set even if
                    // the dialog never yields a result.
                    val params = RouteParams.instance!!
                    params.put("result_style", 1)
                    imagePath?.run {
                        params.put("result_face", this)
                    }

                    entity?.run {
                        params.put("entity", this)
                    }

                    val warningTitle = getString(R.string.picture_warning_title)
                    val warningContent = getString(R.string.picture_warning_content)

                    val bundle = Bundle().apply {
                        putString("param_title", warningTitle)
                        putString("param_subTitle", warningContent)
                    }
                    val dialog = WarningDialog().apply {
                        arguments = bundle
                    }
                    // Navigation and finish run only inside the subscription, each time the dialog
                    // emits.
                    dialog.showForResult(supportFragmentManager, "WarningDialog")
                        .subscribe {
                            VLog.scoped("magic:cam").i("routerPath = $routerPath")
                            ARouter.getInstance().build(routerPath)
                                .navigation()
                            finish()
                        }
                }
                else -> {
                    retakePhoto(this@PictureResultActivity)
                }
            }
        }
    }

    companion object {
        /**
         * Returns to the scan page with the current image path, which may be null, then closes
         * this page.
         */
        fun retakePhoto(activity: PictureResultActivity) {
            ARouter.getInstance().build("/photo/scan")
                .withString("path", activity.imagePath).navigation()
            activity.finish()
        }
    }
}

/*
 * Handles the result of the album picker started from the camera preview fragment. On success it
 * logs a photo-page event, resets the face selection state, and stores the fragment's style,
 * router path and entity in the shared parameter store. It then opens the picture page with the
 * first chosen image's path. A cancelled pick does nothing, and an empty selection only shows a
 * toast.
 */
package app.photo.camera

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.base.lib.core.app.holder.AppHolder as BaseAppHolder
import com.base.lib.core.app.store.ParamStore as ParameterStore
import app.base.log.VLog
import app.camera.entry.FenriZa
import app.camera.entry.cache.ClickTracker as PhotoPageTracker
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelector
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment

/**
 * 从相册中选择结果回调
 */
class PictureResultCallback<O>(val fragment: CameraPreviewFragment) : ActivityResultCallback<O> {

    override fun onActivityResult(result: O) {
        // The result is treated as an ActivityResult whatever O is, so any other type throws
        // ClassCastException here.
        result as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            val selected = PictureSelector.obtainSelectorList(result.data)
            PhotoPageTracker.trackPhotoPagePhoto()

            // These values are reset before the selection is checked, so an empty pick resets them
            // too.
            FenriZa.requestCode = 0
            FenriZa.faceIndex = -1
            if (selected.isEmpty()) {
                //选择失败，toast
                Toast.makeText(BaseAppHolder.baseAppComponent.context, "\u56fe\u7247\u5f02\u5e38", Toast.LENGTH_SHORT).show()
            } else {
                // The store is created on first use so that the parameters below always have
                // somewhere to go.
                if (ParameterStore.instance == null) {
                    ParameterStore.instance = ParameterStore()
                }
                ParameterStore.instance!!.run {
                    //保存默认值
                    addParameters("result_style", fragment.getStyle())
                    //保存路由的也写入
                    fragment.routerPath?.let { addParameters("router_path", it) }
                    // A null router path or entity is left out, and no key is written for it.
                    fragment.entity?.let { addParameters("entity", it) }
                }
                //只取第一个
                val photo = selected[0]
                // availablePath gives the path that is passed to the picture page under the
                // "image_path" key.
                val path = photo.availablePath
                VLog.scoped("magic:cam").d("\u9009\u62e9\u7684\u56fe\u7247\u8def\u5f84: $path")
                ARouter.getInstance().build("/photo/picture")
                        .withString("image_path", path)
                        .navigation()
            }
        }
    }

}

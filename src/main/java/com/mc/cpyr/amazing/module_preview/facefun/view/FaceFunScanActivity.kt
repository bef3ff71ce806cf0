package com.mc.cpyr.amazing.module_preview.facefun.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import container.core.base.BaseContainerActivity

/**
 * The page that /preview/act/face_fun_scan opens: it hosts the face-fun scan (/preview/fm/face_fun_scan).
 */
@Route(path = "/preview/act/face_fun_scan")
class FaceFunScanActivity : BaseContainerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("fragment:path", "/preview/fm/face_fun_scan")
        super.onCreate(savedInstanceState)
    }
}

package com.mc.cpyr.amazing.module_preview.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import container.core.base.BaseContainerActivity

/**
 * The page that /preview/act/home opens: it hosts the template preview (/preview/fm/home).
 */
@Route(path = "/preview/act/home")
class PreviewHomeActivity : BaseContainerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("fragment:path", "/preview/fm/home")
        super.onCreate(savedInstanceState)
    }
}

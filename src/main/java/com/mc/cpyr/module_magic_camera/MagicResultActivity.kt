package com.mc.cpyr.module_magic_camera

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import container.core.base.BaseContainerActivity

/**
 * The page that /magic/camera/result/main opens after the photo confirm page: it hosts the
 * result page (/magic/camera/result/facefun).
 */
@Route(path = "/magic/camera/result/main")
class MagicResultActivity : BaseContainerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("fragment:path", "/magic/camera/result/facefun")
        super.onCreate(savedInstanceState)
    }
}

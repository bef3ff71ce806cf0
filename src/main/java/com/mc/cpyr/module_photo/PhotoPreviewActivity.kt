package com.mc.cpyr.module_photo

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import container.core.base.BaseContainerActivity

/**
 * The page that /photo/preview opens: it hosts the camera page (/photo/camera).
 */
@Route(path = "/photo/preview")
class PhotoPreviewActivity : BaseContainerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("fragment:path", "/photo/camera")
        super.onCreate(savedInstanceState)
    }
}

package com.base.lib.core.app.store

import org.junit.Assert.assertEquals
import org.junit.Test
import com.base.lib.core.app.store.ParamStore
import com.base.lib.core.app.store.ParamStore as ExtraParams
import com.base.lib.core.app.store.ParamStore as RouteParams

/**
 * The pages that put and get these values (CameraPreviewFragment, PictureResultActivity) do not
 * compile yet, so the test uses the store as they do, under their names for it.
 */
class ParamStoreTest {

    @Test
    fun valuesOnePagePutsAreReadByTheNextPageUnderItsOwnName() {
        // CameraPreviewFragment, after taking the photo
        ExtraParams.getInstance().run {
            put("result_style", 1)
            put("router_path", "/preview/act/face_fun_scan")
        }
        // a page that creates the store on first use must not replace the filled one
        if (ParamStore.instance == null) {
            ParamStore.instance = ParamStore(null)
        }
        // PictureResultActivity
        if (RouteParams.instance == null) {
            RouteParams.instance = RouteParams()
        }
        assertEquals(1, RouteParams.instance!!.get("result_style") as? Int)
        assertEquals("/preview/act/face_fun_scan", RouteParams.instance!!.getParam("router_path") as? String)
    }
}

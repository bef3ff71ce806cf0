package app.photo.loadingresult

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import container.core.base.BaseContainerActivity

/**
 * The page that /photo/scan opens from the photo confirm page (extra "path"): it hosts the scan
 * (/photo/scan/loading).
 */
@Route(path = "/photo/scan")
class PhotoScanActivity : BaseContainerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("fragment:path", "/photo/scan/loading")
        super.onCreate(savedInstanceState)
    }
}

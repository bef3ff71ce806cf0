/*
 * Sets up a full-screen immersive window for the container route, hiding the status and navigation
 * bars and, from Android P on, letting content draw into the display cutout.
 */
package ict.ac.container

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import container.core.base.BaseContainerActivity

@Route(path = "/open/activity/container_full")
class ContainerActivity : BaseContainerActivity() {

    override fun initWindow(savedInstanceState: Bundle?) {
        // The layout flags lay content out as if the bars were absent, so nothing shifts when a
        // swipe briefly shows them; sticky immersion hides them again on its own.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
        // 刘海屏展开到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Assigning the attributes back is what applies the changed cutout mode to the window.
            window.attributes = lp
        }
    }
}

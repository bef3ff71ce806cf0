/*
 * Hosts the home page: it colours the status bar, then adds the fragment resolved from the
 * "/mirorio/pages/home" route straight into the activity's content view, adding it only on a fresh
 * start.
 */
package mirorio.pages.main

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.camera.scratchers.R
import com.common.base.core.ui.activity.BaseActivity

@Route(path = "/mirorio/pages/main")
class MainActivity : BaseActivity() {

    override fun initView() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorStatusBar)
        // A recreated activity gets its home fragment back from the fragment manager.
        if (supportFragmentManager.findFragmentById(android.R.id.content) != null) return
        // 将首页 Fragment 添加到内容区域
        val fragment = ARouter.getInstance()
            .build("/mirorio/pages/home")
            .navigation() as Fragment

        // The cast above throws if the route gives back null or a non-Fragment. The content id is
        // also the id the recreation check looks up, so the two must stay the same.
        supportFragmentManager.beginTransaction().apply {
            add(android.R.id.content, fragment, null)
            // commit() runs the add on a later main-thread pass, not at once.
            commit()
        }
    }
}

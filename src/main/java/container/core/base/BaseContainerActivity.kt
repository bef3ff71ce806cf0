package container.core.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.FusionBackListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.base.core.ui.activity.BaseActivity
import com.common.lib.core.biz.callback.LoginCallback

/**
 * Hosts the routed fragment named by the "fragment:path" extra; subclasses set up the window first.
 * A hosted login page that succeeds closes it; a hosted fusion page's return goes back.
 */
@Route(path = "/open/activity/container")
open class BaseContainerActivity : BaseActivity(), LoginCallback, FusionBackListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        initWindow(savedInstanceState)
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("fragment:path")
        if (savedInstanceState == null && path != null) {
            val fragment = ARouter.getInstance().build(path).with(intent.extras).navigation() as? Fragment ?: return
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    open fun initWindow(savedInstanceState: Bundle?) {}

    override fun onLoginSuccess() = finish()

    /** A hosted fusion page's return leaves it. */
    override fun onBack() = onBackPressed()
}

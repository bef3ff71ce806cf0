package app.common.core.nav.route

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import router.core.api.provider.PageProvider

/** The fragment that ARouter finds at [path], or null when no page of this build declares it. */
class Route(private val path: String) : PageProvider<Fragment> {
    override fun get(): Fragment? = ARouter.getInstance().build(path).navigation() as? Fragment
}

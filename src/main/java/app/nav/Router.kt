package app.nav

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Navigation by route path, over ARouter.
 */
object Router {

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    /** Opens the page at [path], or returns the fragment or service registered there. */
    @JvmStatic
    fun navigation(path: String): Any? = ARouter.getInstance().build(path).navigation()

    /** The service (an ARouter IProvider) registered at [path]. */
    @JvmStatic
    fun getService(path: String): Any? = navigation(path)
}

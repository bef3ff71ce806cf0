/*
 * Checks that the app registers its ARouter routes at startup. It navigates the path
 * "/open/activity/container" from a ContainerActivity with a "fragment:path" extra. The test then
 * expects a BaseContainerActivity to start with that extra unchanged. awaitStarted polls for the
 * started intent because the navigation does not finish within the call.
 */
package app.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import container.core.base.BaseContainerActivity
import ict.ac.container.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startRegistersRoutesSoAnActivityOpensThroughARouter() {
        val from = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        ARouter.getInstance().build("/open/activity/container").withString("fragment:path", "/x").navigation(from)
        val next = awaitStarted(from)
        assertEquals(BaseContainerActivity::class.java.name, next.component?.className)
        assertEquals("/x", next.getStringExtra("fragment:path"))
    }
}

/** ARouter hands Activity navigation to its interceptor thread, then back to the main looper. */
fun awaitStarted(from: Activity): Intent {
    // Up to 100 rounds of draining the main looper with 20 ms sleeps, about 2 s of real time,
    // before the test fails.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so the first one started is the one
        // handed back.
        shadowOf(from).nextStartedActivity?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no activity was started")
}

/*
 * Starts MainActivity with tab configs served by ConfigServer, reached through the api.hosts
 * property that maps config.example to the server's url. The first test needs two starts: the
 * first fetches and stores the config, and the second builds its tab bar from the stored config,
 * where the photo tab lists the pictures in cacheDir/pic. The second test points config.example at
 * an unreachable port and checks the bar's NavItemView built by the factory. Each test clears the
 * stored config afterwards.
 */
package app.home.tabs

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.main.MainActivity
import app.main.R
import app.main.home.page.ui.tab.bar.view.NavItemView
import com.app.common.config.TabConfigRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.config.ConfigServer
import java.io.File
import java.time.Duration

/** The photo tab (type 20) and the tab bar's views, from the home screen's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class PhotoTabTest {

    @After
    fun reset() = TabConfigRepository.instance.update(null)

    @Test
    fun aConfigThatNamesType20ShowsThePhotoTabListingTheCameraPictures() {
        val pictures = File(RuntimeEnvironment.getApplication().cacheDir, "pic").apply { mkdirs() }
        // Two Mhds_N.jpeg files in cacheDir/pic; the photo list must end up with two items.
        File(pictures, "Mhds_1.jpeg").writeBytes(ByteArray(1))
        File(pictures, "Mhds_2.jpeg").writeBytes(ByteArray(1))
        val server = ConfigServer("""{"tabs":{"items":[{"type":20},{"type":21}]}}""").start()
        try {
            // an earlier run stored the config, which this start's tab list follows
            System.setProperty("api.hosts", "config.example=${server.url}")
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // Waits until the first start has stored the fetched config.
            await { TabConfigRepository.instance.tabConfig().value != null }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals("首页", activity.binding.mainBottomLayout.getTabAt(0)!!.text)
            await { activity.findViewById<RecyclerView>(R.id.photo_list)?.adapter?.itemCount == 2 }
            // a NavTab is not a NavItem: its bar view stays a plain one
            assertFalse(activity.binding.mainBottomLayout.getTabAt(0)!!.customView is NavItemView)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theBarBuildsEachNavItemsViewThroughTheFactory() {
        // An unreachable port, so no config is fetched during this start.
        System.setProperty("api.hosts", "config.example=http://127.0.0.1:1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val camera = activity.binding.mainBottomLayout.getTabAt(1)!!.customView as NavItemView
        // The tab at index 1 is a NavItemView holding the camera icon and the name 美化.
        assertEquals(R.drawable.ic_nav_camera, camera.mResId)
        assertEquals("美化", camera.mName)
    }

    /**
     * Up to 300 rounds, each advancing the main looper by 100 ms and sleeping 20 ms so work on
     * other threads can finish; throws "timed out" if the condition never holds.
     */
    private fun await(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}

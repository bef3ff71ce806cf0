/*
 * Tests MainActivity's home screen under Robolectric: tabs, tab selection, the drawer and its
 * settings rows, broadcasts, a deep link and config-driven tab rules. start() can run a first
 * MainActivity against a ConfigServer and wait until TabConfigRepository holds a value. It then
 * stops the server and returns a second MainActivity for the test to inspect. idle() moves the
 * main looper on by 100 ms and draws the current screen. await() repeats idle() until a condition
 * holds. reset() runs after each test because the repository, FeatureSwitch and Checker keep their
 * values beyond one activity.
 */
package app.main.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.main.MainActivity
import app.main.R
import app.common.core.util.Checker
import com.app.common.config.FeatureSwitch
import com.app.common.config.TabConfigRepository
import com.app.core.face.FaceTypeStore
import com.app.core.source.SourceRecorder
import com.app.ui.span.GradientSpan
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_common.utils.Source
import com.mc.cpyr.module_photo.PhotoPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import stubs.config.ConfigServer
import java.io.File
import java.time.Duration

/** The home screen's jobs, each from the start as the program runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class HomeScreenTest {

    /**
     * Clears the tab config, the restricted switch and Checker.lists, so the next test starts with
     * none of them set.
     */
    @After
    fun reset() {
        TabConfigRepository.instance.update(null)
        FeatureSwitch.restricted = false
        Checker.lists = null
    }

    @Test
    fun startShowsTheDefaultTabsBoundToThePager() {
        // With no config, api.hosts points at a closed port, so the tabs come from the app's
        // defaults.
        val activity = start()
        val tabs = activity.binding.mainBottomLayout
        // 704 takes its title from the list, 22 and 21 have their own
        assertEquals(listOf("照片", "美化", "我的"), titles(tabs))
        // The pager has one page per tab: three tabs, three pages.
        assertEquals(3, activity.binding.mainViewpager.adapter!!.count)
        assertEquals("美化", (tabs.getTabAt(1)!!.customView as TextView).text)
    }

    @Test
    fun selectingATabRecordsItStylesTheBarAndShowsItsPage() {
        // The first tab (type 704) is selected at start, and the status bar then carries the light
        // flag. Selecting tab 1 (type 101) must clear it.
        val activity = start("""{"tabs":{"items":[{"type":704},{"type":101}]}}""")
        val decor = activity.window.decorView
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        // Clearing the log first means logged() only sees events raised by this selection.
        ShadowLog.clear()
        activity.binding.mainBottomLayout.getTabAt(1)!!.select()
        idle()
        assertEquals(Source.TAB, SourceRecorder.current)
        assertEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        assertTrue(logged("nav_home_click"))
        assertEquals(1, activity.binding.mainViewpager.currentItem)
    }

    @Test
    fun theToolbarOpensTheDrawerWithTheVipHeaderAndTheSettings() {
        val activity = start()
        // A 4096-byte file gives the cache row a size other than "0 B" before it is cleared.
        File(activity.cacheDir, "cached").writeBytes(ByteArray(4096))
        activity.binding.commonToolbar.findViewById<View>(R.id.toolbar_right).performClick()
        // The drawer state and row 0's value are awaited together, because the test does not
        // assume the value is filled in when the drawer opens.
        await { activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START) && rowValue(activity, 0) != "" }
        assertTrue(logged("app_settings"))
        val header = activity.binding.navView.getHeaderView(0)
        val title = header.findViewById<TextView>(R.id.vip_title).text as Spanned
        assertEquals(1, title.getSpans(0, title.length, GradientSpan::class.java).size)
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.subscribe).visibility)
        assertEquals(View.GONE, header.findViewById<View>(R.id.done).visibility)
        assertEquals("1.0.0", rowValue(activity, 1))
        // Row 0 must reflect the file written above.
        assertTrue(rowValue(activity, 0) != "0 B")

        // Clicking row 0 clears the cache. The test waits for the value to read "0 B" and then
        // checks that the file itself is gone.
        row(activity, 0).performClick()
        await { rowValue(activity, 0) == "0 B" }
        assertFalse(File(activity.cacheDir, "cached").exists())
        // The starts from rows 3 and 4 are read straight after each click without waiting, so they
        // must happen within the click.
        row(activity, 3).performClick()
        assertEquals(Uri.parse("https://www.app.example/privacy"), shadowOf(activity).nextStartedActivity.data)
        row(activity, 4).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:contact@mail.example", mail.dataString)
        header.findViewById<View>(R.id.subscribe).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://play.google.com/store/account/subscriptions"))
        // The drawer slides shut over drawn frames, so closing is awaited rather than checked at
        // once.
        header.findViewById<View>(R.id.done).performClick()
        await { !activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START) }
    }

    @Test
    fun theBeautyBroadcastSelectsTheBeautyTabAndOpensThePhotoPreview() {
        // Here the 704 tab is second and titled, so the broadcast has to move the selection from
        // index 0 to index 1.
        val activity = start("""{"tabs":{"items":[{"type":101},{"type":704,"title":"美化"}]}}""")
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("m_action_amazing_beauty"))
        idle()
        val tabs = activity.binding.mainBottomLayout
        assertEquals("美化", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        assertEquals(FaceType.BACK_CHILDHOOD, FaceTypeStore.selected)
        // The preview is started through the application, so its intent is read from the
        // application's shadow and awaited.
        val app = shadowOf(activity.application)
        var opened: Intent? = null
        await { app.nextStartedActivity?.also { opened = it } != null }
        assertEquals(PhotoPreviewActivity::class.java.name, opened!!.component!!.className)
    }

    @Test
    fun aRedVideoLinkTheHomeKeyAndAnUnlockStartReachTheirHandlers() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://open/redvideo")).putExtra("isUnlock", true)
        val activity = start(intent = intent)
        assertTrue(logged("app_redvideo_open"))
        assertEquals(Source.UNLOCK, SourceRecorder.current)
        // The drawer is opened without animation, so only the home-key broadcast can account for
        // it closing.
        activity.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        activity.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        await { !activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START) }
    }

    @Test
    fun theRemoteConfigRefreshesTheTabs() {
        // start() is bypassed here: the server stays up while the activity runs. The title
        // "Beauty" can only come from that server's config.
        ConfigServer("""{"tabs":{"items":[{"type":704,"title":"Beauty"}]}}""").start().use { server ->
            System.setProperty("api.hosts", "config.example=${server.url}")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            await { "Beauty" in titles(activity.binding.mainBottomLayout) }
        }
    }

    @Test
    fun theTabListRules() {
        // Restricted: a hideFlag 1 item is left out and so is the video tab; a missing title falls
        // back to the tab's own; a type with no tab class is dropped.
        var activity = start("""{"restricted":true,"tabs":{"items":[{"type":704},{"type":100,"hideFlag":1},
            {"type":1200,"title":"Quiz"},{"type":3},{"type":9999}]}}""")
        // Under restricted: 704 falls back to its own title, 100 with hideFlag 1 and the video
        // type 3 are left out, 1200 keeps "Quiz" and 9999 is dropped. That leaves two titles.
        assertEquals(listOf("相机", "Quiz"), titles(activity.binding.mainBottomLayout))
        // Not restricted: the flagged item shows, and the video tab shows as the config names it.
        activity = start("""{"tabs":{"items":[{"type":100,"hideFlag":1},{"type":3}]}}""")
        assertEquals(listOf("wifi", "视频"), titles(activity.binding.mainBottomLayout))
        // A block list that names this device hides the video tab and marks why.
        activity = start("""{"blocked":{"devices":["${Build.MODEL}"]},"tabs":{"items":[{"type":100},{"type":3}]}}""")
        assertEquals(listOf("wifi"), titles(activity.binding.mainBottomLayout))
        assertTrue(logged("tab_blocked"))
    }

    /** Starts the home screen; with [config], the config server serves it to a first start, as to an earlier run. */
    private fun start(config: String? = null, intent: Intent? = null): MainActivity {
        // A server is started only when a config is given.
        val server = config?.let { ConfigServer(it).start() }
        // Without a server the host points at a closed port, so the load fails as it would offline.
        System.setProperty("api.hosts", "config.example=" + (server?.url ?: "http://127.0.0.1:1"))
        // The first start runs with the repository cleared and waits until the config has loaded.
        // The server is stopped before the second start, so that start reaches a host that no
        // longer answers.
        server?.use {
            TabConfigRepository.instance.update(null)
            Robolectric.buildActivity(MainActivity::class.java).setup()
            await { TabConfigRepository.instance.tabConfig().value != null }
        }
        // screen is remembered so that idle() draws the activity the test is inspecting.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { screen = it }
    }

    private fun titles(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    /**
     * getChildAt counts only the rows the RecyclerView has laid out, so index i is row i only
     * while the top rows are on screen.
     */
    private fun row(activity: MainActivity, i: Int): View =
        activity.binding.navView.getHeaderView(0).findViewById<RecyclerView>(R.id.settings_list).getChildAt(i)

    private fun rowValue(activity: MainActivity, i: Int) = row(activity, i).findViewById<TextView>(R.id.menu_value).text.toString()

    /**
     * Matches any message under the "stat" tag that begins with the event name.
     */
    private fun logged(event: String) = ShadowLog.getLogsForTag("stat").any { it.msg.startsWith(event) }

    /**
     * The server is stopped even when the block throws or an await times out.
     */
    private fun ConfigServer.use(block: (ConfigServer) -> Unit) = try { block(this) } finally { stop() }

    /** Runs the main looper for a while; drawing the screen moves the drawer's slide on, as frames do. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Before the first start() no screen is set, so only the looper is run.
        screen?.window?.decorView?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    }

    private var screen: MainActivity? = null

    private fun await(condition: () -> Boolean) {
        // Up to 500 rounds, each 100 ms of looper time plus a 20 ms real sleep, about 10 s of real
        // time at most.
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}

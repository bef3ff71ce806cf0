/*
 * Runs the preview fusion feature under Robolectric against a local FusionServer set up by
 * FusionFixture, on a fixed screen size. Tests open the fusion home through ARouter and tap rows
 * of the 热门 list to reach the PreviewFaceFunFragment feed. They then pick cached face pictures and
 * run FaceFunScanActivity, checking fragments, views, "stat" log lines and ParamStore values.
 * start gives each test its own server and an empty log. stop shuts the server down and clears
 * FusionRepository.instance, so the next test does not get this one's repository.
 */
package app.preview

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.billing.repository.BillingRepository
import app.billing.repository.SubscriptionSkus
import app.preview.core.module.common.utils.FusionCacheHelper
import app.preview.data.store.PreviewDataStore
import app.preview.dialog.PreviewScanDialogFragment
import app.preview.fusion.PreviewFusionActivity
import app.preview.fusion.viewmodel.PreviewFusionGlobals
import app.preview.fusion3.AiTypeFragment
import app.preview.fusion3.PreviewFusionHomeFragment
import app.preview.fusion4.PreviewFusionMainViewModel
import app.preview.fusion4.repository.FusionRepository
import com.common.base.core.ui.activity.viewModel
import app.preview.galriza.page.PlayerViewModelFactory
import app.main.awaitStarted
import com.alibaba.android.arouter.launcher.ARouter
import com.base.lib.core.app.store.ParamStore
import com.framework.common.core.data.state.ScanEvent
import com.mc.cpyr.amazing.module_preview.databinding.VideoPreviewFragmentHomeBinding
import com.mc.cpyr.amazing.module_preview.facefun.view.FaceFunScanActivity
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunFragment
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunScanFragment
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import com.mc.cpyr.amazing.module_preview.viewmodel.PreviewFusionScanViewModel
import container.core.base.BaseContainerActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.fusion.FusionServer
import java.io.File

/** /preview/act/fusion: the fusion home, a template's feed, its face pick, and the scan's ends. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class FusionActivityTest {

    /**
     * Reassigned before each test, since each test starts its own server.
     */
    private lateinit var server: FusionServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = FusionFixture.start()
        // Clearing the log lets logged see only this test's stat lines.
        ShadowLog.clear()
    }

    @After
    fun stop() {
        server.stop()
        FusionRepository.instance = null
    }

    /** Opens /preview/act/fusion through ARouter, as any routed page. */
    private fun open(): PreviewFusionActivity {
        // ARouter starts the activity through the application; Robolectric records the intent
        // instead of launching it, so the intent is read back and the activity is built from it.
        ARouter.getInstance().build("/preview/act/fusion").navigation()
        var intent: Intent? = null
        // The started intent is polled, with looper idling between checks, until one is recorded.
        FusionFixture.await { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return Robolectric.buildActivity(PreviewFusionActivity::class.java, intent).setup().get()
    }

    /**
     * single fails if the home fragment is missing or present twice.
     */
    private fun home(activity: PreviewFusionActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PreviewFusionHomeFragment>().single()

    /** Taps the 热门 template at [row] and returns the feed that takes the home's place. */
    private fun openFeed(activity: PreviewFusionActivity, row: Int): PreviewFaceFunFragment {
        val root = activity.window.decorView
        // The list is fetched again at each call; runCatching below turns a fragment or view that
        // is not there yet into false.
        fun list() = home(activity).childFragmentManager.fragments.filterIsInstance<AiTypeFragment>()
            .single { it.aiType == "热门" }.requireView().findViewById<RecyclerView>(R.id.list)
        FusionFixture.await(root) { runCatching { list().childCount > row }.getOrDefault(false) }
        list().getChildAt(row).performClick()
        FusionFixture.idle(root)
        val feed = activity.supportFragmentManager.fragments.filterIsInstance<PreviewFaceFunFragment>().single()
        // The feed must have laid out the tapped row; for example, row 2 is the third template,
        // Hot 3.
        FusionFixture.await(root) { feed.layoutManager.findViewByPosition(row) != null }
        return feed
    }

    /**
     * Matches the whole message, so a line such as "ai_template_page {params=Hot 3@3}" must be
     * logged exactly.
     */
    private fun logged(line: String) = ShadowLog.getLogsForTag("stat").any { it.msg == line }

    /** A cached face picture, [age] ms old. */
    private fun face(name: String, age: Long) = File(FusionCacheHelper.getCacheDir(app), name).apply {
        outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Backdating by age orders the files: one at 60000 ms is older than one at 0.
        setLastModified(System.currentTimeMillis() - age)
    }

    @Test
    fun theRouteShowsTheHomeATemplateOpensItsFeedAndBackReturnsToTheListOnce() {
        val activity = open()
        val root = activity.window.decorView
        assertEquals(View.VISIBLE, home(activity).binding.toolbar.visibility)
        // Opening the page alone logs ai_page_interview.
        assertTrue(logged("ai_page_interview"))
        val feed = openFeed(activity, 2)
        // Row 2 is logged as Hot 3@3, and row 0 elsewhere as Hot 1@1.
        assertTrue(logged("ai_template_page {params=Hot 3@3}"))
        assertEquals("热门" to 2, feed.aiType to feed.aiIndex)
        assertEquals("Hot 3", feed.adapter.data[2].aiTitle)
        // the feed's back returns to the list, whose tabs come back once
        (feed.binding as VideoPreviewFragmentHomeBinding).back.performClick()
        FusionFixture.await(root) { home(activity).isResumed && home(activity).binding.tabLayout.tabCount > 0 }
        FusionFixture.idle(root)
        // Two tabs match the catalogue's two tags, so returning to the list did not add them
        // again.
        assertEquals(2, home(activity).binding.tabLayout.tabCount)
        // another template opens the feed again; the toolbar's back then finishes from the list
        assertEquals("Hot 2", openFeed(activity, 1).adapter.data[1].aiTitle)
        // System back is pressed from the feed and backRequested is then reset to false. The
        // activity must still be running afterwards, and only the home toolbar's left button
        // finishes it.
        activity.onBackPressed()
        FusionFixture.idle(root)
        (activity.viewModel as PreviewFusionMainViewModel).setBackRequested(false)
        assertFalse(activity.isFinishing)
        home(activity).binding.toolbar.findViewById<View>(R.id.toolbar_left).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theListShownAgainShowsItsOwnErrorWhenTheTagsFail() {
        // Nothing listens on port 1 of localhost, so the tag request fails and the home shows its
        // empty view.
        FusionFixture.pointAt("http://127.0.0.1:1")
        val activity = open()
        val root = activity.window.decorView
        fun error() = home(activity).view?.findViewById<View>(R.id.empty_view)
        FusionFixture.await(root) { error()?.isShown == true }
        // The hosts point back at the server before the error view is clicked, so the retry loads
        // the list.
        FusionFixture.pointAt(server.url)
        error()!!.performClick()
        val feed = openFeed(activity, 0)
        // The services fail again before going back, so the home shown again must show its own
        // error view.
        FusionFixture.pointAt("http://127.0.0.1:1")
        (feed.binding as VideoPreviewFragmentHomeBinding).back.performClick()
        FusionFixture.await(root) { home(activity).isResumed && error()?.isShown == true }
    }

    @Test
    fun theFeedTakesTheTypeAndRowOfItsArgumentsOverTheStores() {
        // The store holds 热门 and 3, but the intent extras hold 其他 and 0, and the feed must use the
        // extras.
        ParamStore.instance.put("ai_type", "热门")
        ParamStore.instance.put("ai_index", 3)
        // BaseContainerActivity hosts the fragment named by the fragment:path extra.
        val container = Robolectric.buildActivity(BaseContainerActivity::class.java, Intent(app, BaseContainerActivity::class.java)
            .putExtra("fragment:path", "/preview/fm/face_fun_fusion_detail").putExtra("ai_type", "其他").putExtra("ai_index", 0)).setup().get()
        val feed = container.supportFragmentManager.fragments.filterIsInstance<PreviewFaceFunFragment>().single()
        assertEquals("其他" to 0, feed.aiType to feed.aiIndex)
    }

    @Test
    fun theAlbumHandsTheChosenCachedFaceOnToTheScan() {
        val older = face("older.jpg", 60_000)
        face("newer.jpg", 0)
        // With storage read granted, the album opens the face dialog instead of a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = open()
        val feed = openFeed(activity, 0)
        val binding = feed.binding as VideoPreviewFragmentHomeBinding
        binding.album.performClick()
        assertTrue(logged("ai_photo_album_page {params=Hot 1@1}"))
        FusionFixture.idle()
        // The cast fails if any other fragment holds this tag in the feed's child manager.
        val dialog = feed.childFragmentManager.findFragmentByTag("PreviewScanDialogFragment") as PreviewScanDialogFragment
        val faces = dialog.requireView().findViewById<RecyclerView>(R.id.list)
        FusionFixture.await(dialog.requireView()) { faces.childCount == 2 }
        // oldest first; a tap selects, a tap on the background selects the first again
        faces.getChildAt(1).performClick()
        FusionFixture.idle(dialog.requireView())
        dialog.requireView().findViewById<View>(R.id.root_layout).performClick()
        FusionFixture.idle(dialog.requireView())
        faces.getChildAt(0).performClick()
        (dialog.requireView() as ViewGroup).getChildAt(1).performClick()
        assertEquals(FaceFunScanActivity::class.java.name, awaitStarted(activity).component!!.className)
        // ParamStore carries the pick to the scan: result_face is the older file's path, entity is
        // the template, and cache is false.
        assertEquals(older.absolutePath, ParamStore.instance.get("result_face"))
        assertEquals("Hot 1", (ParamStore.instance.get("entity") as GalriZaEntity).aiTitle)
        assertEquals(false, ParamStore.instance.get("cache"))
        // The dialog is removed once the scan page starts.
        assertFalse(dialog.isAdded)
        // the loading cover shows until the scan page opens; its return clears it here
        assertEquals(View.GONE, binding.loading.visibility)
        // The cover is shown again by hand, so its toolbar's left button is checked to hide it
        // without finishing the activity.
        feed.setLoading(true)
        FusionFixture.idle()
        assertEquals(View.VISIBLE, binding.loading.visibility)
        binding.loading.binding.toolbar.findViewById<View>(R.id.toolbar_left).performClick()
        FusionFixture.idle()
        assertEquals(View.GONE, binding.loading.visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutStoragePermissionTheAlbumOnlyToastsAndOutsideTheActivityReturnGoesBack() {
        val activity = open()
        val feed = openFeed(activity, 0)
        (feed.binding as VideoPreviewFragmentHomeBinding).album.performClick()
        val request = feed.childFragmentManager.findFragmentByTag("permission_helper")!!
        @Suppress("DEPRECATION")
        request.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(-1))
        assertEquals("没有权限，无法显示图片", (ShadowToast.getLatestToast().view as TextView).text.toString())
        // The denial adds no face dialog.
        assertEquals(null, feed.childFragmentManager.findFragmentByTag("PreviewScanDialogFragment"))
        // in another host the cover's return is the host's back
        ParamStore.instance.put("ai_type", "热门")
        // This container has no ai_type extra, so the feed takes the type from the store.
        val container = Robolectric.buildActivity(BaseContainerActivity::class.java,
            Intent(app, BaseContainerActivity::class.java).putExtra("fragment:path", "/preview/fm/face_fun_fusion_detail")).setup().get()
        val other = container.supportFragmentManager.fragments.filterIsInstance<PreviewFaceFunFragment>().single()
        (other.binding as VideoPreviewFragmentHomeBinding).loading.binding.toolbar.findViewById<View>(R.id.toolbar_left).performClick()
        // Here the cover's left button finishes the hosting container, whereas in
        // PreviewFusionActivity it only hid the cover.
        assertTrue(container.isFinishing)
    }

    @Test
    fun aFaceTappedInARowsStripIsTheOneMakeSends() {
        face("older.jpg", 60_000)
        val newer = face("newer.jpg", 0)
        val activity = open()
        val feed = openFeed(activity, 0)
        val row = feed.layoutManager.findViewByPosition(0)!!
        val strip = row.findViewById<View>(R.id.itemHistoryAvatarView).findViewById<RecyclerView>(R.id.list)
        // The strip lists both cached faces; newest first puts newer.jpg at child 0.
        FusionFixture.await(activity.window.decorView) { strip.childCount == 2 }
        // newest first; the background keeps the choice
        strip.getChildAt(1).performClick()
        FusionFixture.idle(activity.window.decorView)
        strip.getChildAt(0).performClick()
        FusionFixture.idle(activity.window.decorView)
        row.findViewById<View>(R.id.itemHistoryAvatarView).findViewById<View>(R.id.root_layout).performClick()
        // Make starts the scan and stores the chosen face, which must be newer.jpg after the taps
        // above.
        row.findViewById<View>(R.id.itemMakeBtn).performClick()
        assertEquals(FaceFunScanActivity::class.java.name, awaitStarted(activity).component!!.className)
        assertEquals(newer.absolutePath, ParamStore.instance.get("result_face"))
    }

    @Test
    fun aFailedJobEndsTheScanWithNoVideoAndDeletesOnlyTheScansCopy() {
        // The picked face sits in filesDir, outside fusion_upload, so only the scan's own copy is
        // expected to be deleted.
        val picked = File(app.filesDir, "picked.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        ParamStore.instance.put("result_face", picked.absolutePath)
        // The actId matches none of the catalogue's act1 to act9, and the test expects the job to
        // fail.
        ParamStore.instance.put("entity", GalriZaEntity(aiVideo = "${server.url}/files/t1.mp4", actId = "unknown"))
        ParamStore.instance.put("cache", false)
        val page = Robolectric.buildActivity(FaceFunScanActivity::class.java).setup().get()
        val scan = page.supportFragmentManager.fragments.filterIsInstance<PreviewFaceFunScanFragment>().single()
        // With the fragment as owner, the provider returns the view model already in the
        // fragment's store, not a new one.
        val state = ViewModelProvider(scan, PlayerViewModelFactory())[PreviewFusionScanViewModel::class.java].scanStateLiveData
        FusionFixture.await(page.window.decorView) { state.value is ScanEvent.ScanResult }
        // An empty string as the result's data means no video.
        assertEquals("", state.value!!.data)
        // The scan's upload copy is polled until the fusion_upload directory is empty.
        FusionFixture.await { File(app.cacheDir, "fusion_upload").list()!!.isEmpty() }
        assertTrue(picked.exists())
    }

    @Test
    fun theStartMakesTheOneUnpaidBillingRepositoryAndTheVideoUrlFlagFollowsTheStore() {
        // The globals hold the single BillingRepository instance as their fusion repository.
        assertSame(BillingRepository.instance, PreviewFusionGlobals.fusionRepository)
        // first takes the flow's current value for SKUS[1], which must read as not purchased.
        assertFalse(runBlocking { PreviewFusionGlobals.fusionRepository.isPurchased(SubscriptionSkus.SKUS[1]).first() })
        val empty = PreviewFusionGlobals.isVideoUrlEmpty
        // The LiveData only updates from videoUrl while it has an active observer, so an empty one
        // is attached.
        empty.observeForever {}
        PreviewDataStore.videoUrl.value = "${server.url}/files/t1.mp4"
        assertEquals(false, empty.value)
        PreviewDataStore.videoUrl.value = null
        assertEquals(true, empty.value)
        // Runs any work the store changes posted before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

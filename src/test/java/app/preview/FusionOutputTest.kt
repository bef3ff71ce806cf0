/*
 * Follows the fused video from the scan to the output page under Robolectric. @Before starts the
 * fixture server, caches a face photo so the make button goes straight to the scan, and registers
 * StatFs numbers for the fusion_output cache directory. openFeed opens the first tag's feed at a
 * row, and scan taps make on the first template and waits for the scan page to close. open then
 * replays the intent the scan started into a BaseContainerActivity holding the output fragment.
 * The tests check what the scan hands over, the failure path, the looping player and leave
 * buttons, a single gallery save, the share targets, and playback in the feed.
 */
package app.preview

import android.content.Intent
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.entry.dialog.ChangeBgTipsDialog
import app.main.MainActivity
import app.main.awaitStarted
import app.preview.avatar.output.FaceFunOutputLayout
import app.preview.core.module.common.utils.FusionCacheHelper
import app.preview.dialog.LoadingDialogFragment
import app.preview.fusion3.AiTypeFragment
import app.preview.fusion3.PreviewFusionHomeFragment
import app.preview.fusion4.PreviewState
import app.preview.fusion4.repository.FusionRepository
import com.base.lib.core.app.store.ParamStore
import com.google.android.exoplayer2.Player
import com.mc.cpyr.amazing.module_preview.facefun.view.FaceFunScanActivity
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunFragment
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import com.mc.cpyr.amazing.module_preview.view.dialog.SaveSuccessDialogFragment
import com.mc.cpyr.amazing.module_preview.view.fragment.PreviewFusionOutputFragment
import container.core.base.BaseContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import stubs.fusion.FusionServer
import java.io.File

/** From the home (tab 22): the scan hands the fused video to the output page, which plays, saves and shares it; the feed plays on open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class FusionOutputTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: FusionServer

    @Before
    fun start() {
        server = FusionFixture.start()
        // A 64x64 JPEG named face.jpg in the fusion cache is the cached face that sends make
        // straight to the scan.
        File(FusionCacheHelper.getCacheDir(app), "face.jpg").outputStream().use {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Registers 1000 total, free and available blocks for that directory, so StatFs queries on
        // it report free space.
        ShadowStatFs.registerStats(File(app.externalCacheDir, "fusion_output"), 1000, 1000, 1000)
    }

    @After
    fun stop() {
        // Wrapped in runCatching because the failure test has already stopped the server before
        // the tap.
        runCatching { server.stop() }
        FusionRepository.instance = null
    }

    /** The home's first template opens its feed at [row]. */
    private fun openFeed(row: Int): Pair<BaseContainerActivity, PreviewFaceFunFragment> {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = home.supportFragmentManager.fragments.filterIsInstance<PreviewFusionHomeFragment>().single()
        // Looked up afresh on each call, since the grid fragment and its list appear only after
        // the tags load.
        fun list() = page.childFragmentManager.fragments.filterIsInstance<AiTypeFragment>().single { it.aiType == "热门" }
            .requireView().findViewById<RecyclerView>(R.id.list)
        // Waits for more than [row] children, so getChildAt(row) is non-null when clicked.
        FusionFixture.await(home.window.decorView) { runCatching { list().childCount > row }.getOrDefault(false) }
        list().getChildAt(row).performClick()
        val container = Robolectric.buildActivity(BaseContainerActivity::class.java, awaitStarted(home)).setup().get()
        return container to container.supportFragmentManager.fragments.filterIsInstance<PreviewFaceFunFragment>().single()
    }

    /** The first template's make button with the cached face: the scan page, once it has closed. */
    private fun scan(beforeMake: () -> Unit = {}): FaceFunScanActivity {
        val (container, feed) = openFeed(0)
        FusionFixture.await(container.window.decorView) { feed.layoutManager.findViewByPosition(0) != null }
        // The hook runs after the feed's first row exists and before the make tap, so it can
        // change what the scan's request will meet.
        beforeMake()
        feed.layoutManager.findViewByPosition(0)!!.findViewById<View>(R.id.itemMakeBtn).performClick()
        val scan = Robolectric.buildActivity(FaceFunScanActivity::class.java, awaitStarted(container)).setup().get()
        // Once isFinishing is true, the scan has either handed off or given up. Any intent it
        // started is then read by the caller.
        FusionFixture.await(scan.window.decorView) { scan.isFinishing }
        return scan
    }

    /**
     * The intent is the one the scan started, carrying fragment:path. Building the activity from
     * it adds the single output fragment.
     */
    private fun open(intent: Intent): Pair<BaseContainerActivity, PreviewFusionOutputFragment> {
        val activity = Robolectric.buildActivity(BaseContainerActivity::class.java, intent).setup().get()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<PreviewFusionOutputFragment>().single()
    }

    /**
     * Searches the page's view tree for FaceFunOutputLayout; single asserts there is exactly one.
     */
    private fun output(page: PreviewFusionOutputFragment) = FusionFixture.find(page.requireView(), FaceFunOutputLayout::class.java).single()

    @Test
    fun theScanHandsTheFusedVideoToTheOutputPage() {
        // The started intent routes a BaseContainerActivity to the fusion output fragment. The
        // fused URL and the template travel through ParamStore rather than the intent.
        val next = awaitStarted(scan())
        assertEquals(BaseContainerActivity::class.java.name, next.component!!.className)
        assertEquals("/preview/fm/fusion_output", next.getStringExtra("fragment:path"))
        assertEquals("${server.url}/files/fused-job-1.mp4", ParamStore.instance.get("output"))
        assertEquals("Hot 1", (ParamStore.instance.get("fusion_entity") as GalriZaEntity).aiTitle)
    }

    @Test
    fun whenTheFusionFailsTheScanSaysNoFaceAndCloses() {
        // Stopping the server before the tap makes the fusion request fail. The scan then toasts
        // the no-face text and starts no activity.
        val scan = scan { server.stop() }
        assertEquals(app.getString(R.string.preview_no_face_detected_tx), (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertNull(shadowOf(scan).nextStartedActivity)
    }

    @Test
    fun theOutputPageLoopsTheVideoWithItsControlsAndItsButtonsLeave() {
        val intent = awaitStarted(scan())
        val (activity, page) = open(intent)
        val view = output(page)
        // view.player holds the ExoPlayer. The same instance must back the video view, and the
        // control overlay's view model must be view.player itself.
        val player = view.player.player!!
        // the page's player view loops the fused video; its controls drive the same player
        assertSame(player, view.binding.videoView.player)
        assertEquals(Uri.parse("${server.url}/files/fused-job-1.mp4"), player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        assertSame(view.player, view.binding.fusionOutput.viewModel)
        // Pausing first shows it is the play button, not autoplay, that sets playWhenReady back to
        // true.
        player.pause()
        view.binding.fusionOutput.binding.playBtn.performClick()
        assertTrue(player.playWhenReady)
        // no share app is installed
        assertEquals(View.GONE, view.binding.shareContainer.visibility)

        // Each leave button is checked on a new page opened from the same intent: toolbar left and
        // remake finish their page, while back starts MainActivity.
        view.binding.toolbar.findViewById<View>(R.id.toolbar_left).performClick()
        assertTrue(activity.isFinishing)
        val (remakeActivity, remakePage) = open(intent)
        output(remakePage).binding.remakeLayout.performClick()
        assertTrue(remakeActivity.isFinishing)
        val (backActivity, backPage) = open(intent)
        output(backPage).binding.backLayout.performClick()
        assertEquals(MainActivity::class.java.name, awaitStarted(backActivity).component!!.className)
    }

    @Test
    fun saveDownloadsTheVideoIntoTheGalleryOnce() {
        val (activity, page) = open(awaitStarted(scan()))
        // Records the class of each fragment attached to the page's child manager, in order, to
        // see which dialogs the save shows. false keeps nested managers out.
        val shown = ArrayList<Class<*>>()
        page.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                shown += f.javaClass
            }
        }, false)
        val resolver = shadowOf(app.contentResolver)
        val save = output(page).binding.saveLayout
        save.performClick()
        FusionFixture.await(activity.window.decorView) { SaveSuccessDialogFragment::class.java in shown }
        assertEquals(listOf(LoadingDialogFragment::class.java, SaveSuccessDialogFragment::class.java), shown)
        // Exactly one insert, into the external video collection, and the downloaded output.mp4 no
        // longer exists in fusion_output afterwards.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements.single().uri)
        assertFalse(File(app.externalCacheDir, "fusion_output/output.mp4").exists())
        // The saved Uri must be set and both dialogs gone before the second tap, so the second
        // save follows a finished first one.
        FusionFixture.await { (page.viewModel as PreviewState).uriLiveData.value != null && page.childFragmentManager.fragments.isEmpty() }

        Thread.sleep(600) // the button takes one tap in 500 ms
        save.performClick()
        // A second save shows the tip dialog with the already-saved text and adds no insert, so
        // the count stays 1.
        FusionFixture.await { page.childFragmentManager.findFragmentByTag("CommonTipsDialog")?.view != null }
        val tip = page.childFragmentManager.findFragmentByTag("CommonTipsDialog") as ChangeBgTipsDialog
        assertEquals(app.getString(R.string.preview_video_save_to_album_already_tx), tip.requireView().findViewById<TextView>(R.id.content).text.toString())
        assertEquals(1, resolver.insertStatements.size)
    }

    private fun installShareApp(pkg: String) {
        val activity = ComponentName(pkg, "$pkg.Share")
        shadowOf(app.packageManager).addActivityIfNotPresent(activity)
        shadowOf(app.packageManager).addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_SEND, "video/*"))
    }

    @Test
    fun aShareTargetGetsTheSavedVideoAndMoreOffersEveryShareApp() {
        // Two share apps are installed. The first package gets its own button; the second has none
        // and is reached only through more.
        installShareApp("com.tencent.mm")
        installShareApp("com.example.other")
        val (activity, page) = open(awaitStarted(scan()))
        val view = output(page)
        assertEquals(View.VISIBLE, view.binding.shareContainer.visibility)
        // Only the first of the three share buttons is visible, matching the one installed package
        // that has a button.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(view.binding.wxLayout, view.binding.dyLayout, view.binding.ksLayout).map { it.visibility })

        // The chooser's target intent is pinned to the first package and carries the saved Uri as
        // EXTRA_STREAM.
        view.binding.wxLayout.performClick()
        val toWeChat = awaitStarted(activity)
        val saved = (page.viewModel as PreviewState).uriLiveData.value!!
        assertEquals(Intent.ACTION_CHOOSER, toWeChat.action)
        val target = toWeChat.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.tencent.mm", target.`package`)
        assertEquals(saved, target.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // More opens a chooser aimed at the other app and offers the first package through
        // EXTRA_INITIAL_INTENTS. Both shares use one saved file, so there is one insert.
        view.binding.moreLayout.performClick()
        val toAny = awaitStarted(activity)
        assertEquals("com.example.other", toAny.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.`package`)
        val others = toAny.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { (it as Intent).`package` }
        assertEquals(listOf("com.tencent.mm"), others)
        assertEquals(1, shadowOf(app.contentResolver).insertStatements.size)
    }

    @Test
    fun theFeedPlaysTheRowItOpensAt() {
        val (container, feed) = openFeed(2)
        // Opening at row 2 makes it the current position and starts playback there without any
        // scroll.
        FusionFixture.await(container.window.decorView) { feed.currentPosition == 2 && feed.videoView.isPlaying }
        // The video view's grandparent is row 2's view, so the player is mounted inside the row it
        // plays.
        assertSame(feed.layoutManager.findViewByPosition(2), (feed.videoView.parent as View).parent)
    }
}

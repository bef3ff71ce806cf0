/*
 * Drives the fusion home end to end under Robolectric against a local content server started by
 * FusionFixture. Each test builds MainActivity, finds its single PreviewFusionHomeFragment, and
 * reads the tag tabs, the per-tag AiTypeFragment grids, and the feed that a grid row opens. The
 * helpers home, grid and openFeed are shared across tests. Every test stops its server in a
 * finally block, so a failed assertion still frees it. The tests cover the two tags and paging of
 * the first tag's grid, what the make button does with and without a cached face, the feed's
 * position and paging, and the retry from the error view when the backend is unreachable.
 */
package app.preview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.main.MainActivity
import app.main.awaitStarted
import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import app.preview.core.module.common.utils.FusionCacheHelper
import app.preview.galriza.page.PlayerViewModelFactory
import com.framework.common.core.data.state.ScanEvent
import com.mc.cpyr.amazing.module_preview.facefun.view.FaceFunScanActivity
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunScanFragment
import com.mc.cpyr.amazing.module_preview.viewmodel.PreviewFusionScanViewModel
import java.io.File
import com.base.lib.core.app.store.ParamStore
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import com.mc.cpyr.module_photo.PhotoPreviewActivity
import com.mc.cpyr.amazing.module_preview.facefun.view.fragment.PreviewFaceFunFragment
import container.core.base.BaseContainerActivity
import app.preview.fusion3.AiTypeFragment
import app.preview.fusion3.PreviewFusionHomeFragment
import app.preview.fusion4.repository.FusionRepository
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The fusion home (tab 22): tag tabs, template grids from the content backend, paging. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class FusionHomeTest {

    /**
     * Clears the repository singleton after each test, so the next test starts without this test's
     * loaded tags or cached lists.
     */
    @After
    fun reset() {
        FusionRepository.instance = null
    }

    /**
     * Builds and sets up a fresh MainActivity. single() fails the test unless exactly one fusion
     * home fragment was added on launch.
     */
    private fun home(): Pair<MainActivity, PreviewFusionHomeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PreviewFusionHomeFragment>().single()
        return activity to page
    }

    /**
     * Finds the grid whose aiType is the tag at [index]: 0 for the first tag, 1 for the second.
     * single throws while that page's fragment does not exist yet, which is why later waits wrap
     * it in runCatching.
     */
    private fun grid(page: PreviewFusionHomeFragment, index: Int) =
        page.childFragmentManager.fragments.filterIsInstance<AiTypeFragment>().single { it.aiType == listOf("热门", "其他")[index] }

    @Test
    fun theFirstTabShowsTheTagsAndTheTemplatesPageByPage() {
        val server = FusionFixture.start()
        try {
            val (activity, page) = home()
            val root = activity.window.decorView
            val tabs = page.requireView().findViewById<TabLayout>(R.id.tab_layout)
            // The tabs fill in only after the tags arrive from the server, so the test waits for
            // both tabs before reading titles.
            FusionFixture.await(root) { tabs.tabCount == 2 }
            // Each tab uses a custom view, and its title TextView holds the tag name.
            val titles = (0 until 2).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.title).text.toString() }
            assertEquals(listOf("热门", "其他"), titles)
            FusionFixture.await(root) { grid(page, 0).adapter.itemCount > 0 }
            val hot = grid(page, 0).adapter
            // the first page: six templates, an ad slot after the fifth
            assertEquals(listOf(0, 0, 0, 0, 0, 1, 0), hot.data.map { it.itemType })
            // itemType 0 rows are templates and type 1 is the ad slot, so the seven rows are six
            // templates plus one slot at index 5.
            assertEquals("Hot 1", hot.data[0].aiTitle)
            val list = grid(page, 0).requireView().findViewById<RecyclerView>(R.id.list)
            // The adapter can hold data before the RecyclerView has laid out any child, so the
            // test waits for a child before reading its bound title.
            FusionFixture.await(root) { list.childCount > 0 }
            assertEquals("Hot 1", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
            // the list's end loads the second page
            list.scrollToPosition(hot.itemCount - 1)
            // Only itemType 0 is counted, so eight means the second page added two templates to
            // the first six; the ad slot is left out of the count.
            FusionFixture.await(root) { hot.data.count { it.itemType == 0 } == 8 }
            // the other tab has its own list
            page.requireView().findViewById<ViewPager2>(R.id.viewpager).currentItem = 1
            FusionFixture.await(root) { runCatching { grid(page, 1).adapter.itemCount == 1 }.getOrDefault(false) }
            // The second tag's list holds its one template, apart from the first tag's eight.
            assertEquals("Other", grid(page, 1).adapter.data[0].aiTitle)
        } finally {
            server.stop()
        }
    }

    /** Starts the app and opens the feed from the first tab's template [row]. */
    private fun openFeed(row: Int): Pair<BaseContainerActivity, PreviewFaceFunFragment> {
        val (activity, page) = home()
        // Waits until the list has more than [row] children, so getChildAt(row) below is non-null.
        // runCatching covers the time before the grid fragment and its view exist.
        FusionFixture.await(activity.window.decorView) { runCatching { grid(page, 0).requireView().findViewById<RecyclerView>(R.id.list).childCount > row }.getOrDefault(false) }
        // The click starts an activity. awaitStarted returns that intent, which is replayed into a
        // BaseContainerActivity whose single PreviewFaceFunFragment is the feed.
        grid(page, 0).requireView().findViewById<RecyclerView>(R.id.list).getChildAt(row).performClick()
        val container = Robolectric.buildActivity(BaseContainerActivity::class.java, awaitStarted(activity)).setup().get()
        return container to container.supportFragmentManager.fragments.filterIsInstance<PreviewFaceFunFragment>().single()
    }

    @Test
    fun makeWithACachedFaceFusesItIntoTheTemplate() {
        val server = FusionFixture.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Writes a 64x64 JPEG at quality 90 as face.jpg in the fusion cache directory. This is
            // the cached face that sends the make button straight to the scan.
            val face = File(FusionCacheHelper.getCacheDir(app), "face.jpg")
            face.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val (container, feed) = openFeed(0)
            val root = container.window.decorView
            // The make button lives inside the first row's view, so the row must be laid out
            // before the tap.
            FusionFixture.await(root) { feed.layoutManager.findViewByPosition(0) != null }
            feed.layoutManager.findViewByPosition(0)!!.findViewById<View>(R.id.itemMakeBtn).performClick()
            // The make tap starts the scan activity, and building it from that intent yields the
            // scan fragment.
            val scanPage = Robolectric.buildActivity(FaceFunScanActivity::class.java, awaitStarted(container)).setup().get()
            val scan = scanPage.supportFragmentManager.fragments.filterIsInstance<PreviewFaceFunScanFragment>().single()
            // With the fragment as owner, ViewModelProvider returns the view model already stored
            // for that class. The test therefore observes the scan's own state rather than a new
            // instance.
            val state = ViewModelProvider(scan, PlayerViewModelFactory())[PreviewFusionScanViewModel::class.java].scanStateLiveData
            FusionFixture.await(scanPage.window.decorView) { state.value is ScanEvent.ScanResult }
            // The scan result carries the fused video's URL, served by the fixture under /files.
            assertEquals("${server.url}/files/fused-job-1.mp4", state.value!!.data)
        } finally {
            server.stop()
        }
    }

    @Test
    fun withNoCachedFaceMakeOpensThePhotoPageThatLeadsToTheScan() {
        val server = FusionFixture.start()
        try {
            // Row 1 is the second template, which is why the entity stored below is Hot 2. The
            // feed opens at that same row, so the test waits for position 1.
            val (container, feed) = openFeed(1)
            FusionFixture.await(container.window.decorView) { feed.layoutManager.findViewByPosition(1) != null }
            feed.layoutManager.findViewByPosition(1)!!.findViewById<View>(R.id.itemMakeBtn).performClick()
            // Without face.jpg in the cache, the make tap starts the photo page instead of the
            // scan.
            assertEquals(PhotoPreviewActivity::class.java.name, awaitStarted(container).component!!.className)
            // The scan's route and the chosen template are left in ParamStore, so the photo page
            // can lead on to the scan.
            assertEquals("/preview/act/face_fun_scan", ParamStore.instance.get("router_path"))
            assertEquals("Hot 2", (ParamStore.instance.get("entity") as GalriZaEntity).aiTitle)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aTemplateOpensTheFeedOfItsTypeAtItsRowAndTheFeedLoadsTheNextPage() {
        val server = FusionFixture.start()
        try {
            val (container, feed) = openFeed(2)
            // The feed receives the clicked row's tag and row index: here the first tag and row 2.
            assertEquals("热门" to 2, feed.aiType to feed.aiIndex)
            val root = container.window.decorView
            // Six rows is the tag's first page: the same six templates the grid shows, without the
            // grid's ad slot.
            FusionFixture.await(root) { feed.adapter.itemCount == 6 }
            assertEquals("Hot 3", feed.adapter.data[2].aiTitle)
            // settling on the feed's last row plays it and asks for the type's next page
            feed.layoutManager.scrollToPositionWithOffset(5, 0)
            FusionFixture.await(root) { feed.layoutManager.findViewByPosition(5) != null }
            // The layout manager's position listener is invoked directly with position 5, as a
            // settled scroll would call it. currentPosition follows, and the next-page request
            // grows the feed from 6 to 8 rows.
            feed.layoutManager.positionListener!!.onPositionSelected(5, true)
            assertEquals(5, feed.currentPosition)
            FusionFixture.await(root) { feed.adapter.itemCount == 8 }
            // Hot 8 at index 7 shows the two new templates are appended after the first six.
            assertEquals("Hot 8", feed.adapter.data[7].aiTitle)
        } finally {
            server.stop()
        }
    }

    @Test
    fun withTheBackendDownTheErrorViewRetriesTheTags() {
        // Points the fixture at an address where no backend answers, so the tag request fails and
        // the error view appears.
        FusionFixture.pointAt("http://127.0.0.1:1")
        val (activity, page) = home()
        val root = activity.window.decorView
        FusionFixture.await(root) { page.requireView().findViewById<View>(R.id.empty_view)?.visibility == View.VISIBLE }
        // The server starts only after the error view is up, so the retry tap is what loads the
        // tags.
        val server = FusionFixture.start()
        try {
            page.requireView().findViewById<View>(R.id.empty_retry).performClick()
            val tabs = page.requireView().findViewById<TabLayout>(R.id.tab_layout)
            FusionFixture.await(root) { tabs.tabCount == 2 }
            // A successful retry hides the error view again.
            assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.empty_view).visibility)
        } finally {
            server.stop()
        }
    }
}

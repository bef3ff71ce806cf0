/*
 * Runs the template pages against two local servers: a FusionServer loaded with an eight-template
 * catalogue, and a StorageServer that keeps uploaded files. Both are wired in through the
 * api.hosts system property. outputPage stores a video path in ParamStore and opens the output
 * fragment in a BaseContainerActivity. The tests read that page's recommended list, playback, save
 * and share, open the preview page from a recommended row, and call the search API directly.
 * @Before also fixes the shadow media player's duration and pauses the choreographer, which the
 * playback waits depend on.
 */
package app.preview

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.lib.core.common.state.UiState
import app.common.data.TemplateRepository
import app.main.awaitStarted
import app.params.HotTagParams
import com.app.main.module.common.view.dialog.CommonProgressDialogFragment
import com.app.net.ApiHosts
import com.base.lib.core.app.store.ParamStore
import com.mc.cpyr.amazing.module_preview.view.PreviewHomeActivity
import com.mc.cpyr.amazing.module_preview.view.fragment.PreviewFragment
import com.mc.cpyr.amazing.module_preview.view.fragment.PreviewOutputFragment
import com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewOutputComponent
import container.core.base.BaseContainerActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubs.fusion.FusionServer
import stubs.oss.StorageServer

/** The template pages: the output page, the preview page it opens, and the search API. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class TemplatePagesTest {

    private lateinit var content: FusionServer
    private lateinit var storage: StorageServer

    /** Templates "Tpl 1".."Tpl 8", liked 1000..8000 times; zone z1 holds 1-4, z2 5-8. */
    private fun catalogue(): String {
        // Integer division in z${(i + 3) / 4} gives 4/4 to 7/4 = 1 for templates 1 to 4, and 8/4
        // to 11/4 = 2 for templates 5 to 8. The ${'$'} escape puts a literal dollar sign into each
        // video URL instead of a Kotlin template.
        val tpls = (1..8).joinToString(",") { i ->
            """{"tempId":"t$i","tempTitle":"Tpl $i","videoUrl":"${'$'}BASE/files/v$i.mp4",
               "likeCnt":${i * 1000},"tagId":1,"zoneId":"z${(i + 3) / 4}"}"""
        }
        // Tags and templates are empty; hotTagId, two hot words and two zones are what the page
        // and search tests read.
        return """{"tags":[],"templates":[],"hotTagId":"h1","videoTemplates":[$tpls],
            "hotWords":[{"id":"1","name":"cat"},{"id":"2","name":"dog"}],
            "zones":[{"zoneId":"z1","zoneTitle":"Zone 1"},{"zoneId":"z2","zoneTitle":"Zone 2"}]}"""
    }

    @Before
    fun start() {
        // Both servers start first, so their URLs exist when api.hosts is built.
        content = FusionServer(catalogue()).start()
        storage = StorageServer().start()
        System.setProperty("api.hosts", "config.example=http://127.0.0.1:1,content.example=${content.url},oss.example=${storage.url}")
        // Runs after the property is set, so ApiHosts can pick up this test's server URLs.
        ApiHosts.ensureInit()
        // ten minutes of video for any source: the looping players (whose every lap doubles the
        // shadow player's events) do not reach its end during a test
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        // the preview's controls redraw every frame while it plays: frames run only as the test
        // moves the clock, or the looper's idle would advance it frame after frame for good
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        content.stop()
        storage.stop()
    }

    private fun outputPage(video: File?): Pair<BaseContainerActivity, PreviewOutputFragment> {
        // A null [video] stores a null path, for tests that need only the recommended list.
        ParamStore.instance.put("output", video?.path)
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseContainerActivity::class.java)
            .putExtra("fragment:path", "/preview/fm/output")
        // fragment:path routes the container to the output fragment, and single asserts it was
        // added once.
        val activity = Robolectric.buildActivity(BaseContainerActivity::class.java, intent).setup().get()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<PreviewOutputFragment>().single()
    }

    private fun rows(page: PreviewOutputFragment) = page.requireView().findViewById<RecyclerView>(R.id.recommend_list)

    @Test
    fun theOutputPageListsTheHotTemplatesSavesTheVideoAndSharesItsUploadedLink() {
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "output.mp4").apply { writeText("made video") }
        val (activity, page) = outputPage(video)
        val root = activity.window.decorView
        // Six recommended rows. Tpl 8 (8000 likes) in row 0 and t7 in row 1 (next test) put the
        // most liked first.
        FusionFixture.await(root) { rows(page).childCount == 6 }
        assertEquals("Tpl 8", rows(page).getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        // the made video plays; a tap on its overlay pauses it
        FusionFixture.await(root) { page.videoView.isPlaying }
        FusionFixture.find(root, PreviewOutputComponent::class.java).single().performClick()
        FusionFixture.await(root) { !page.videoView.isPlaying }

        page.requireView().findViewById<View>(R.id.save_btn).performClick()
        // The save is done when saveVideoState becomes Success, and the latest toast then carries
        // the saved text.
        FusionFixture.await(root) { page.viewModel.saveVideoState.value is UiState.Success }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())

        page.requireView().findViewById<View>(R.id.share_btn).performClick()
        // Commits the pending dialog transaction so findFragmentByTag can see the progress dialog.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("CommonProgressDialogFragment") as CommonProgressDialogFragment
        assertEquals("正在准备分享…", dialog.requireView().findViewById<TextView>(R.id.progress_title).text.toString())
        // the chooser with the uploaded file's link, then the inset ad
        val started = listOf(awaitStarted(activity), awaitStarted(activity))
        // The two started intents are told apart by content, not order: one is the chooser and the
        // other must be the ad page.
        val chooser = started.single { it.action == Intent.ACTION_CHOOSER }
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link's path after the storage host is the key in storage.files, and its bytes must
        // equal the text written to the video file.
        assertArrayEquals("made video".toByteArray(), storage.files[link.removePrefix("https://oss.example")])
        assertEquals("/ad/plaque", started.single { it != chooser }.getStringExtra("fragment:path"))
        // After idling, the progress dialog has been dismissed.
        FusionFixture.idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("CommonProgressDialogFragment"))
    }

    @Test
    fun aRecommendedTemplateOpensThePreviewPageThatPlaysItUnderItsControls() {
        val (activity, page) = outputPage(null)
        FusionFixture.await(activity.window.decorView) { rows(page).childCount == 6 }
        // Row 1 is Tpl 7 (7000 likes), and the click records it as the view model's tagText before
        // starting the preview.
        rows(page).getChildAt(1).performClick()
        assertEquals("t7", page.viewModel.tagText.id)
        val preview = Robolectric.buildActivity(PreviewHomeActivity::class.java, awaitStarted(activity)).setup().get()
        val fragment = preview.supportFragmentManager.fragments.filterIsInstance<PreviewFragment>().single()
        assertEquals("Tpl 7", fragment.component.binding.videoTitle.text.toString())
        assertEquals("hot_tag_id", (fragment.viewModel.params as HotTagParams).cacheKey)

        val root = preview.window.decorView
        val controls = fragment.component.binding
        // Playback has begun once the thumbnail hides and the video view reports playing.
        FusionFixture.await(root) { controls.thumb.visibility == View.GONE && fragment.videoView.isPlaying }
        // A tap on the component pauses the video and brings the play button back.
        fragment.component.performClick()
        FusionFixture.await(root) { controls.playBtn.visibility == View.VISIBLE }
        // a drag of the bar seeks; the make and collect buttons come back after it
        val bar = controls.seekbar
        // Touches down at 20% of the bar's width, then moves and lifts at 50%. With the 600 000 ms
        // duration set in start, 50% is about 300 000 ms, past the 200 000 checked below.
        listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.5f).forEach { (action, at) ->
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width * at, bar.height / 2f, 0))
        }
        FusionFixture.await(root) { fragment.videoView.currentPosition > 200_000 }
        assertEquals(View.VISIBLE to View.VISIBLE, controls.getBtn.visibility to controls.collectLayout.visibility)
        controls.collectLayout.performClick()
        assertEquals("已收藏", controls.tvCollect.text.toString())

        // The guide overlay shows on this first open, and a tap hides it.
        assertEquals(View.VISIBLE, fragment.guideView.visibility)
        fragment.guideView.performClick()
        assertEquals(View.GONE, fragment.guideView.visibility)

        root.findViewById<View>(R.id.toolbar_left).performClick()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun aVideoThatIsGoneFailsToSaveAndToShare() {
        // gone.mp4 is never written, so the save and the upload both lack a source file.
        val (activity, page) = outputPage(File(RuntimeEnvironment.getApplication().cacheDir, "gone.mp4"))
        val root = activity.window.decorView
        page.requireView().findViewById<View>(R.id.save_btn).performClick()
        FusionFixture.await(root) { page.viewModel.saveVideoState.value is UiState.Error }
        page.requireView().findViewById<View>(R.id.share_btn).performClick()
        // The share failure arrives on progressEvents as an Error whose data is "0", together with
        // the upload-failure toast.
        FusionFixture.await(root) { page.viewModel.progressEvents.value is UiState.Error<*> }
        assertEquals("0", (page.viewModel.progressEvents.value as UiState.Error<*>).data)
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast())
        FusionFixture.idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("CommonProgressDialogFragment"))
    }

    @Test
    fun theSearchApiAnswersSuggestionsHotWordsPagedSearchAndZones() = runBlocking {
        val api = TemplateRepository.searchApi()
        // A suggestion query for an exact title matches that one template.
        assertEquals(listOf("Tpl 3"), api.getSearchWord("Tpl 3").data!!.map { it.tempTitle })
        assertEquals(listOf("cat", "dog"), api.getHotSearch().data!!.map { it.name })
        // With search(keyword, page, size), page 2 of size 3 skips Tpl 1 to 3 and returns Tpl 4 to
        // 6.
        assertEquals(listOf("Tpl 4", "Tpl 5", "Tpl 6"), api.search("Tpl", "2", "3").data!!.map { it.tempTitle })
        // Zone z2 at page 1, size 6, returns only its own four templates, 5 to 8.
        val zone = api.getRecommendZoneInfo("z2", "1", "6").data!!
        assertEquals(listOf("Tpl 5", "Tpl 6", "Tpl 7", "Tpl 8"), zone.list!!.map { it!!.tempTitle })
        assertEquals(listOf("Zone 1", "Zone 2"), api.getRecommendZone("1", "6").data!!.list!!.map { it.zoneTitle })
    }
}

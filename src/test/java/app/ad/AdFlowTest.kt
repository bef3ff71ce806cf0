/*
 * Drives the ad flows end to end under Robolectric. It covers native ads loaded into a container
 * through AdManager with a renderer, the ERROR path when no api is set, cache preloading, the
 * plaque page, the rewarded-ad page and the ad dialog. Each status a consumer receives is gathered
 * into a list and compared in order. The shared statics that tests change are reset after each
 * one: the registered positions, the restricted switch and the api.
 */
package app.ad

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ad.function.Consumer
import app.ad.manager.AdManager
import app.ad.manager.DefaultAdApi
import app.ad.manager.container.ViewGroupAdContainer
import app.ad.manager.event.AdEvent
import app.ad.manager.event.data.AdData
import app.ad.manager.nativead.core.renderer.BaseAdRenderer
import app.base.storage.KeyValueStore
import app.main.R
import app.trigger.ta.TaHandle
import app.ui.plaque.PlaqueAdFragment
import com.app.common.config.FeatureSwitch
import com.mckj.api.biz.ad.AdActivity
import com.mckj.api.biz.ad.AdLoader
import com.mckj.api.biz.ad.entity.ad.AdStatus
import com.mckj.api.biz.ad.entity.ad.AdStatus.CLICK
import com.mckj.api.biz.ad.entity.ad.AdStatus.CLOSE
import com.mckj.api.biz.ad.entity.ad.AdStatus.ERROR
import com.mckj.api.biz.ad.entity.ad.AdStatus.LOAD_SUCCESS
import com.mckj.api.biz.ad.entity.ad.AdStatus.REWARD
import com.mckj.api.biz.ad.entity.ad.AdStatus.SHOW
import container.core.base.BaseContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import app.ad.adapter.AdManager as RewardAds

@RunWith(RobolectricTestRunner::class)
class AdFlowTest {

    /**
     * JUnit makes one instance per test method, so each test gets a fresh container activity to
     * use as context and fragment host.
     */
    private val host = Robolectric.buildActivity(BaseContainerActivity::class.java).setup().get()

    @After
    fun tearDown() {
        // Clears the positions tests register (plaque_ad, reward_dialog), so a later test cannot
        // resolve them.
        AdLoader.positions.clear()
        FeatureSwitch.restricted = false
        AdManager.getInstance().api = DefaultAdApi
    }

    /**
     * Runs every task queued on the paused main looper, so posted ad callbacks have happened
     * before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The close button of the placeholder ad shown in [group]. */
    private fun closeButton(group: ViewGroup) = (group.getChildAt(0) as ViewGroup).getChildAt(1)

    /**
     * Draws the ad as a single TextView and offers it as the title view, so the test can read the
     * title the ad data writes there.
     */
    class TitleRenderer : BaseAdRenderer() {
        lateinit var title: TextView
        override fun onCreateView(context: Context, parent: ViewGroup, data: AdData): View =
            TextView(context).also { title = it }
        override fun getTitleView() = title
    }

    @Test
    fun nativeAdIsDrawnByTheRendererAndItsStatusesReachCallerAndListeners() {
        val events = mutableListOf<AdStatus>()
        val heard = mutableListOf<AdEvent<*>>()
        // A listener on AdManager.get() that receives every AdEvent during the load, so the event
        // data's position id can be checked.
        val global = Consumer<AdEvent<*>> { heard += it }
        AdManager.get().listeners.add(global)
        val frame = FrameLayout(host)
        val renderer = TitleRenderer()
        // No idle runs before the asserts, so LOAD_SUCCESS and SHOW must reach the consumer while
        // loadAd is still running.
        val session = AdManager.getInstance().loadAd("vw_msg", ViewGroupAdContainer(frame), host, renderer,
            consumer = Consumer { events += it })
        // Removed right after the load: the check on heard below only counts events delivered
        // during loadAd.
        AdManager.get().listeners.remove(global)

        assertEquals(listOf(LOAD_SUCCESS, SHOW), events)
        assertEquals("Ad", (frame.getChildAt(0) as TextView).text)
        // A click on the rendered view reaches the caller's consumer as CLICK.
        frame.getChildAt(0).performClick()
        assertEquals(CLICK, events.last())
        assertEquals("vw_msg", (heard.first().data as AdData).id)

        val other = FrameLayout(host)
        // The returned session renders the same ad again into a second container, which then holds
        // one child.
        session!!.render(ViewGroupAdContainer(other), renderer)
        assertEquals(1, other.childCount)
    }

    @Test
    fun withoutAnApiEveryCallerHearsAnError() {
        // With no api, both showAdInContainer and loadAd report ERROR to their consumer, and the
        // show returns no session.
        AdManager.getInstance().api = null
        val results = mutableListOf<AdStatus>()
        val session = AdManager.getInstance().showAdInContainer("p", FrameLayout(host), host, Consumer { results += it.status })
        AdManager.getInstance().loadAd("p", Consumer { results += it.status })
        assertNull(session)
        assertEquals(listOf(ERROR, ERROR), results)
    }

    @Test
    fun preloadFillsTheCache() {
        // Preloads without a consumer; idle lets the queued load finish before the cache is
        // checked.
        AdManager.getInstance().loadAdWithoutCallback("lock")
        idle()
        assertTrue(AdManager.getInstance().hasCachedAd("lock"))
    }

    @Test
    fun plaquePageShowsItsAdAndItsCloseEndsThePageAndStartsTheTaInterval() {
        // Registers the ad id the plaque page will ask for.
        AdLoader.positions["plaque_ad"] = AdLoader.Position("plaque")
        // The fragment:path extra makes the container activity host /ad/plaque, with the ad id
        // passed as an argument.
        val intent = Intent(host, BaseContainerActivity::class.java)
            .putExtra("fragment:path", "/ad/plaque")
            .putExtra(PlaqueAdFragment.ARG_AD_ID, "plaque_ad")
        val page = Robolectric.buildActivity(BaseContainerActivity::class.java, intent).setup().get()
        val adLayout = page.findViewById<FrameLayout>(R.id.adLayout)
        // The ad is not placed during setup: the layout gains its child only after a second of
        // main-looper time.
        assertEquals(0, adLayout.childCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, adLayout.childCount)

        // Closing the ad finishes the page, starts an intent in CATEGORY_HOME and stores a
        // positive long under TaHandle.encodedLabelE.
        closeButton(adLayout).performClick()
        assertTrue(page.isFinishing)
        assertEquals(Intent.CATEGORY_HOME, shadowOf(page.application).nextStartedActivity.categories.single())
        assertTrue(KeyValueStore.getLong(TaHandle.encodedLabelE, 0L) > 0L)
    }

    @Test
    fun rewardedAdPageReportsEachStatusAndTheAuditSwitchRewardsWithoutAnAd() {
        val statuses = mutableListOf<AdStatus>()
        RewardAds.loadAd(host, "video") { statuses += it }
        // Loading starts AdActivity; the page is built from that started intent so that its
        // lifecycle runs.
        val page = Robolectric.buildActivity(AdActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The adapter has no callback for a show: it counts as loaded.
        assertEquals(listOf(LOAD_SUCCESS, LOAD_SUCCESS), statuses)
        // Back on the ad page ends the ad with REWARD, then CLOSE.
        @Suppress("DEPRECATION") page.onBackPressed()
        assertEquals(listOf(LOAD_SUCCESS, LOAD_SUCCESS, REWARD, CLOSE), statuses)

        statuses.clear()
        // With the restricted switch on, both entry points answer REWARD then CLOSE at once, and
        // no activity is started.
        FeatureSwitch.restricted = true
        RewardAds.loadAd(host, "video") { statuses += it }
        RewardAds.loadAdWithFragment("video", host.supportFragmentManager) { statuses += it }
        assertEquals(listOf(REWARD, CLOSE, REWARD, CLOSE), statuses)
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun adDialogShowsTheAdTakesItsGroupValueAndClosesWithIt() {
        // The 7 given to this position is read back as RewardAds.cmValue once the dialog shows its
        // ad.
        AdLoader.positions["reward_dialog"] = AdLoader.Position("video", 7)
        val statuses = mutableListOf<AdStatus>()
        // Shows the ad in a DialogFragment on the host's manager; after idle it is the only
        // fragment there.
        RewardAds.loadAdWithFragment("reward_dialog", host.supportFragmentManager) { statuses += it }
        idle()
        val dialog = host.supportFragmentManager.fragments.single() as DialogFragment
        assertEquals(listOf(LOAD_SUCCESS, LOAD_SUCCESS), statuses)
        assertEquals(7, RewardAds.cmValue)

        // The placeholder's close button ends the ad: CLOSE arrives and the dialog leaves the
        // fragment manager.
        closeButton(dialog.requireView() as ViewGroup).performClick()
        idle()
        assertEquals(CLOSE, statuses.last())
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }
}

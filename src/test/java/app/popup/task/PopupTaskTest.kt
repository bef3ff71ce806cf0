/*
 * Tests the popup task pieces against a fresh PopupScenesViewModel and the main looper's shadow.
 * The pieces are ShowTaskCoroutine stepping through a task, LockResultObserver posting whether a
 * lock ad is cached, AdShowTracker keeping the model's isShowing and the host's flag in step, and
 * AdVisibilityObserver hiding the popup content and resuming a continuation. HostActivity
 * implements AdHost so the tracker's setShowing calls can be read back.
 */
package app.popup.task

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.function.Consumer
import app.ad.manager.AdManager
import app.ad.manager.event.AdEvent
import app.ad.manager.event.data.AdData
import app.common.host.AdHost
import com.mckj.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopupTaskTest {

    private val model = PopupScenesViewModel()
    /**
     * Coroutines launched on Dispatchers.Main run only when this shadow idles or advances the main
     * looper.
     */
    private val main = shadowOf(Looper.getMainLooper())

    class HostActivity : FragmentActivity(), AdHost {
        var adShowing = true
        override fun setShowing(showing: Boolean) {
            adShowing = showing
        }
    }

    @Test
    fun taskRunsItsStepsInOrderAndTheWholeRunLastsEightSeconds() {
        val ran = mutableListOf<Int>()
        // Each of the three steps records its own index, so their order shows in the list.
        model.pages.currentTask = PopupScenesViewModel.Task(List(3) { i -> PopupScenesViewModel.Step { ran += i } })
        var done = false
        CoroutineScope(Dispatchers.Main).launch {
            ShowTaskCoroutine(model, Consumer { done = it == true }).showTask()
        }
        main.idle()
        assertEquals(listOf(0, 1, 2), ran)
        // After the run, every page item is in state 3 and the index is 2, the last of the three
        // steps.
        assertTrue(model.pageItems.value!!.all { it.state == 3 })
        assertEquals(2, model.indexLive.value)
        // The run is not over after 7000 ms of looper time but is over after 8000 ms, so done is
        // set between the two.
        main.idleFor(Duration.ofMillis(7000))
        assertFalse(done)
        main.idleFor(Duration.ofMillis(1000))
        assertTrue(done)
    }

    @Test
    fun loadedLockAdPostsWhetherOneIsCached() {
        // Before any lock_ad is loaded, the success event posts false.
        LockResultObserver<Any>(model, "lock_ad").accept(AdEvent(AdStatus.LOAD_SUCCESS, AdData("lock_ad")))
        assertFalse(model.liveData.value!!.data)
        // After the load and an idle, the same event posts true.
        AdManager.getInstance().loadAdWithoutCallback("lock_ad")
        main.idle()
        LockResultObserver<Any>(model, "lock_ad").accept(AdEvent(AdStatus.LOAD_SUCCESS, AdData("lock_ad")))
        assertTrue(model.liveData.value!!.data)
    }

    @Test
    fun clickOnThePopupAdEndsItsShowing() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // isShowing starts true, so SHOW is checked to keep it and the host's flag set, and CLICK
        // to clear both.
        model.isShowing.set(true)
        val tracker = AdShowTracker<Any>(model, host)
        tracker.accept(AdEvent(AdStatus.SHOW, AdData("a")))
        assertTrue(model.isShowing.get() && host.adShowing)
        tracker.accept(AdEvent(AdStatus.CLICK, AdData("a")))
        assertFalse(model.isShowing.get() || host.adShowing)
    }

    @Test
    fun shownAdHidesThePopupContentAndItsCloseResumes() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = PopupFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var resumed: Boolean? = null
        CoroutineScope(Dispatchers.Main).launch {
            // The observer gets SHOW and then CLOSE, and the suspended coroutine must resume with
            // true.
            resumed = suspendCancellableCoroutine<Boolean> { continuation ->
                val observer = AdVisibilityObserver<Any>(fragment, continuation)
                observer.accept(AdStatus.SHOW)
                observer.accept(AdStatus.CLOSE)
            }
        }
        main.idle()
        // The content hidden on SHOW is still GONE after CLOSE; the close shows only in the
        // resumed value.
        assertEquals(View.GONE, fragment.binding().contentLayout.visibility)
        assertEquals(true, resumed)
    }
}

/*
 * Feeds the express ad load listener a loaded ad, an error and an empty list, and checks what each
 * leaves on the ADParam: its status, error text and native data. The shared host collects ad
 * containers keyed by the param's id, and clicks, dislikes and closes report back to the same
 * param.
 */
package headline.ads.express

import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.vimedia.ad.common.ADParam
import headline.sdk.base.manager.SdkManager
import headline.sdk.base.nat.ExpressNativeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExpressAdapterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val host = ExpressAdHost()

    @Test
    fun loadedExpressAdRendersRegistersAndIsDestroyedWhenDisliked() {
        SdkManager.getInstance().context = app
        val param = ADParam(5)
        val ad = TTNativeExpressAd(app, "req-1")
        ExpressAdLoadListener(host, param).onNativeExpressAdLoad(listOf(ad))

        assertEquals(ADParam.SHOWN, param.status)
        val data = param.nativeData as ExpressNativeData
        assertEquals("model", data.renderType)
        // The width is stored as the text of a float, 320.0, not as an integer.
        assertEquals("320.0", param.params["width"])
        assertEquals("req-1", param.getExtraInfo("request_id"))
        data.mediaView.performClick()
        assertEquals(1, param.clicks)

        val container = FrameLayout(app)
        data.mRegisterListener.o0OOo0O(container, emptyList(), null)
        // Registering a container stores it in the host under the param's id, here 5.
        assertSame(container, host.adContainers[5])
        ad.dislikeCallback.onSelected(0, "not interested")
        assertTrue(ad.isDestroyed)
        assertEquals(ADParam.CLOSED, param.status)
    }

    @Test
    fun failedOrEmptyLoadsAndClosedViewsAreReported() {
        val failed = ADParam(1)
        ExpressAdLoadListener(host, failed).onError(40001, "no fill")
        // The error text joins the code and the message with a colon.
        assertEquals("40001:no fill", failed.error)
        val empty = ADParam(2)
        ExpressAdLoadListener(host, empty).onNativeExpressAdLoad(emptyList())
        // An empty ad list counts as a failed load rather than a success with no ad.
        assertEquals(ADParam.LOAD_FAIL, empty.status)
        val closed = ADParam(3)
        AdClosedCallback(closed).onClose()
        assertEquals(ADParam.CLOSED, closed.status)
    }
}

/*
 * Drives the scene trigger's gate, TaHandle.checkBaseCondition, through the global AppConfig. Each
 * test installs a config, calls the gate and reads the AdsException code it throws, or null when
 * the gate lets the scene through. The config, the KeyValueStore and TaHandle's daily limiter are
 * all shared singletons. tearDown resets only the config after each test.
 */
package app.trigger.ta

import android.os.Looper
import app.base.storage.KeyValueStore
import app.core.config.AppConfig
import app.strings.decode.state.ConfigState
import com.tz.gg.pipe.AdsException
import com.tz.scenes.impl.manager.event.TaEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class TaTriggerTest {

    /**
     * A window covering the whole day, the flag on and a last setting of zero; the checks below
     * change one of these at a time.
     */
    private val allDay = AppConfig.TaSettings("00:00:00", "23:59:59", true, 0L)

    /** A scene state whose show limit (the 11th value it names) is [limit]. */
    private fun limitOf(limit: Int) =
        ConfigState(mapOf("k10" to limit.toDouble()), "", List(11) { "k$it" })

    @After
    fun tearDown() = AppConfig.update(null)

    /**
     * Runs the suspending gate to completion on the test thread. A pass gives null and a refusal
     * gives its error code, while any other exception fails the test.
     */
    private fun refusal(): Int? = try {
        runBlocking { TaHandle.checkBaseCondition() }
        null
    } catch (e: AdsException) {
        e.code
    }

    @Test
    fun taEventShowsTheSceneOnceItsConditionsHold() {
        AppConfig.update(AppConfig.Config(allDay, null, null))
        TaEvent.channel.post("ta")
        // The event is handled on the main looper, so the looper is idled before the limiter is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, TaHandle.dailyLimiter.count())
    }

    @Test
    fun eachConditionRefusesWithItsOwnCode() {
        // With no config installed the gate refuses with 1018, the same code that a config whose
        // flag is off gets.
        assertEquals(1018, refusal())
        AppConfig.update(AppConfig.Config(AppConfig.TaSettings("00:00:00", "23:59:59", false, 0L), null, null))
        assertEquals(1018, refusal())
        AppConfig.update(AppConfig.Config(AppConfig.TaSettings("23:59:59", "00:00:00", true, 0L), null, null))
        assertEquals(1021, refusal())
        AppConfig.update(AppConfig.Config(AppConfig.TaSettings("00:00:00", "23:59:59", true, 3600L), null, null))
        // A nonzero last setting is refused with 1016 even with the window open all day, so the
        // checks below keep it at zero.
        assertEquals(1016, refusal())

        AppConfig.update(AppConfig.Config(allDay, limitOf(1), null))
        assertEquals(null, refusal())
        // A time stored under encodedLabelE as now is refused with 1022, while one five seconds
        // old passes, so the gap the gate needs is at most five seconds.
        KeyValueStore.putLong(TaHandle.encodedLabelE, System.currentTimeMillis())
        assertEquals(1022, refusal())
        KeyValueStore.putLong(TaHandle.encodedLabelE, System.currentTimeMillis() - 5000L)
        assertEquals(null, refusal())
        // After this call on the daily limiter the limit of one counts as reached, and the gate
        // refuses with 1015.
        TaHandle.dailyLimiter.isDailyLimited(false)
        assertEquals(1015, refusal())
    }

    @Test
    fun aWindowFromTenToElevenHoldsHalfPastTen() {
        // a zone in which the clock now reads 10:30:00
        val day = 24 * 3600_000L
        // Finds a fixed offset that puts the local clock at 10:30: the gap from the current UTC
        // time of day to 10:30, folded into one day and then into minus 12 to plus 12 hours. At
        // 20:00 UTC, 10:30 minus 20:00 is -9.5h; floorMod gives 14.5h, which is past half a day,
        // so the offset becomes -9.5h.
        var offset = Math.floorMod(10 * 3600_000L + 30 * 60_000L - System.currentTimeMillis(), day)
        if (offset >= day / 2) offset -= day
        val zone = TimeZone.getDefault()
        // The default zone is global to the JVM, so the finally block puts the old zone back even
        // when the assertion fails.
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "test"))
        try {
            AppConfig.update(AppConfig.Config(AppConfig.TaSettings("10:00:00", "10:59:59", true, 0L), limitOf(1), null))
            assertEquals(null, refusal())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}

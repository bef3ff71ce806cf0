/*
 * Checks BatteryMonitor with real broadcasts under Robolectric. A battery-changed intent sets the
 * level and the charging flag in stateLiveData. A power-disconnected intent tells the registered
 * StateListener and clears that flag.
 */
package app.battery

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BatteryMonitorTest {

    @Test
    fun startedMonitorPublishesLevelAndTellsListenersOfPlugChanges() {
        val app = RuntimeEnvironment.getApplication()
        // A thread-safe queue with a timed poll, so the check waits up to five seconds for the
        // listener wherever it runs.
        val plugged = LinkedBlockingQueue<Int>()
        BatteryMonitor.listeners.add(object : BatteryMonitor.StateListener {
            override fun onChargingChanged(charging: Int) {
                plugged.put(charging)
            }
        })
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 42)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL))
        // Receivers run on the main looper, which Robolectric holds until it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(42, BatteryMonitor.stateLiveData.value!!.level)
        assertEquals(1, BatteryMonitor.stateLiveData.value!!.charging)

        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, plugged.poll(5, TimeUnit.SECONDS))
        assertEquals(0, BatteryMonitor.stateLiveData.value!!.charging)
    }
}

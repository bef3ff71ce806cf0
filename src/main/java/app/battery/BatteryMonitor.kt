/*
 * Tracks the device's charging flag and battery level and pushes them to a LiveData and to
 * registered listeners. Calling start() registers two broadcast receivers through the components
 * list, and their onReceive methods feed updateState and publishState, which both work on the one
 * BatteryState held in batteryState. Plug events set the flag and notify both the LiveData and the
 * listeners. Charge broadcasts set the flag and the level but only publish to the LiveData.
 * LiveData writes hop to the main dispatcher, while listener calls run on Dispatchers.Default in
 * the object's own scope.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.base.common.startup.Initializer
import app.base.common.startup.listener.ListenerRegistry
import app.base.lib.core.app.holder.AppHolder
import app.base.log.VLog
import app.util.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import shared.core.util.function.ItemAction

/**
 * As a Kotlin object, its init block runs once, on first access, before start() or any receiver
 * can use it.
 */
object BatteryMonitor : Initializer {

    /**
     * Resolved lazily on first use, which is the init block on API 23 and above. The cast requires
     * the named system service to be a BatteryManager.
     */
    private val batteryManager by lazy {
        AppHolder.baseAppComponent.application.getSystemService(
            decode(byteArrayOf(-61, -94, -42, -94, -57, -75, -52, -95, -64, -82, -49, -88, -51, -65), 161)
        ) as BatteryManager
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later updates still run.
     */
    private val scopeContext = Dispatchers.Default + SupervisorJob()

    private val scope = CoroutineScope(scopeContext)

    val stateLiveData = MutableLiveData<BatteryState>()

    /**
     * Single mutable instance shared by both receivers. publishState replaces the reference, but
     * updateState and the charge receiver mutate whatever it currently points to, so LiveData
     * observers receive that same object.
     */
    private var batteryState = BatteryState()

    private val components = listOf<Initializer>(ChargeReceiverRegistrar(), PlugStateRegistrar())

    val listeners = ListenerRegistry<StateListener>()

    private val stateListener = object : ItemAction<StateListener> {

        // Holds the flag for the dispatch in progress, and is written only inside the lock in
        // updateState.
        var value: Int = 0

        override fun accept(item: StateListener?) {
            item?.onChargingChanged(value)
        }
    }

    /**
     * Overrides the BatteryState default of 1. On API 23 and above it asks
     * BatteryManager.isCharging, and below that it starts at 0 until a broadcast arrives.
     */
    init {
        batteryState.charging =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) (if (batteryManager.isCharging) 1 else 0) else 0
    }

    /**
     * Stores the reference synchronously so the next updateState sees it, then sets the LiveData
     * on the main thread. Main.immediate runs the block inline when already on main, which is
     * where receivers registered without a handler get onReceive.
     */
    fun publishState(state: BatteryState) {
        batteryState = state
        scope.launch(Dispatchers.Main.immediate) {
            stateLiveData.value = state
        }
    }

    // Stores the charging flag; when notify is set, also publishes the state and informs the listeners.
    private fun updateState(charging: Int, notify: Boolean) {
        // No copy is made: the shared instance is mutated before publishing.
        val state = batteryState
        state.charging = charging
        if (notify) {
            publishState(state)
        }
        if (notify) {
            scope.launch {
                // Runs on Dispatchers.Default, so listeners are called off the main thread. One
                // dispatch at a time, each with the flag of its own update.
                synchronized(stateListener) {
                    // The listeners get the charging flag (1 or 0), not the battery level.
                    stateListener.value = charging
                    listeners.dispatch(stateListener)
                }
            }
        }
    }

    /**
     * Components start in list order, so the charge receiver is registered before the plug
     * receiver.
     */
    override fun start() {
        getLogger().info(decode(byteArrayOf(-11, -127, -32, -110, -26, -58, -79, -48, -92, -57, -81, -58, -88, -49), 134))
        components.forEach {
            it.start()
        }
    }

    /**
     * Builds a new scoped logger on each call rather than caching one.
     */
    fun getLogger(): VLog.Logger {
        return VLog.scoped(decode(byteArrayOf(-26, -121, -13), 132))
    }

    // Undoes the chained XOR applied to the bytes and reads them as UTF-8.
    private fun decode(bytes: ByteArray, key: Int): String {
        // Runs backwards so each byte is XORed with its still-encoded predecessor, because going
        // forward would use already-decoded values. Only bytes[0] uses the key. Example: [5, 3]
        // with key 1 gives 3 xor 5 = 6, then 5 xor 1 = 4, so the result is [4, 6]. The caller's
        // array is overwritten in place, and it needs at least one byte because bytes[0] is always
        // read.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }

    /**
     * Charging is kept as an int, 1 for charging and 0 otherwise. Level stays 0 until a charge
     * broadcast sets it.
     */
    class BatteryState {

        var level: Int = 0

        var charging: Int = 1
    }

    interface StateListener {

        fun onChargingChanged(charging: Int)
    }

    class PlugStateRegistrar : Initializer {

        /**
         * Created on the first start(), so repeated start() calls pass the same instance to
         * registerReceiver.
         */
        val receiver by lazy { PlugStateReceiver() }

        override fun start() {
            // The two action strings use the same bytes and keys as connectedAction and
            // disconnectedAction in PlugStateReceiver, so the filter and the onReceive checks line
            // up.
            val filter = IntentFilter().apply {
                addAction(
                    decode(
                        byteArrayOf(
                            -37, -75, -47, -93, -52, -91, -63, -17, -122, -24, -100, -7, -105, -29, -51, -84, -49, -69,
                            -46, -67, -45, -3, -68, -1, -85, -30, -83, -29, -68, -20, -93, -12, -79, -29, -68, -1, -80,
                            -2, -80, -11, -74, -30, -89, -29
                        ), 186
                    )
                )
                addAction(
                    decode(
                        byteArrayOf(
                            -79, -33, -69, -55, -90, -49, -85, -123, -20, -126, -10, -109, -3, -119, -89, -58, -91, -47,
                            -72, -41, -71, -105, -42, -107, -63, -120, -57, -119, -42, -122, -55, -98, -37, -119, -42,
                            -110, -37, -120, -53, -124, -54, -124, -63, -126, -42, -109, -41
                        ), 208
                    )
                )
            }
            // A registration failure is logged and swallowed, so startup continues without plug
            // updates.
            try {
                getContext().registerReceiver(receiver, filter)
            } catch (e: Exception) {
                getLogger().error(
                    e,
                    decode(
                        byteArrayOf(
                            -4, -103, -2, -105, -28, -112, -11, -121, -89, -60, -84, -51, -65, -40, -79, -33, -72,
                            -104, -3, -113, -3, -110, -32
                        ), 142
                    )
                )
            }
        }

        private fun getContext(): Context {
            return AppHolder.baseAppComponent.application
        }

        class PlugStateReceiver : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                // Broadcasts with no context, intent or action are ignored.
                if (null == context || null == intent || null == intent.action) {
                    return
                }
                val connectedAction = byteArrayOf(
                    -37, -75, -47, -93, -52, -91, -63, -17, -122, -24, -100, -7, -105, -29, -51, -84, -49, -69, -46,
                    -67, -45, -3, -68, -1, -85, -30, -83, -29, -68, -20, -93, -12, -79, -29, -68, -1, -80, -2, -80, -11,
                    -74, -30, -89, -29
                )
                StringDecoder.decode(connectedAction, 186)
                // A match sets the flag to 1 and notifies both the LiveData and the listeners. The
                // second action sets 0, and any other action falls through with no update.
                if (intent.action == String(connectedAction, Charsets.UTF_8)) {
                    val message = byteArrayOf(51, 92, 43, 78, 60, 28, 127, 16, 126, 16, 117, 22, 98, 7, 99)
                    StringDecoder.decode(message, 67)
                    getLogger().info(String(message, Charsets.UTF_8))
                    updateState(1, true)
                } else {
                    val disconnectedAction = byteArrayOf(
                        -79, -33, -69, -55, -90, -49, -85, -123, -20, -126, -10, -109, -3, -119, -89, -58, -91, -47,
                        -72, -41, -71, -105, -42, -107, -63, -120, -57, -119, -42, -122, -55, -98, -37, -119, -42, -110,
                        -37, -120, -53, -124, -54, -124, -63, -126, -42, -109, -41
                    )
                    StringDecoder.decode(disconnectedAction, 208)
                    if (intent.action == String(disconnectedAction, Charsets.UTF_8)) {
                        val message = byteArrayOf(
                            -95, -50, -71, -36, -82, -114, -22, -125, -16, -109, -4, -110, -4, -103, -6, -114, -21, -113
                        )
                        StringDecoder.decode(message, 209)
                        getLogger().info(String(message, Charsets.UTF_8))
                        updateState(0, true)
                    }
                }
            }
        }
    }

    class ChargeReceiverRegistrar : Initializer {

        val receiver by lazy { ChargeStateReceiver() }

        override fun start() {
            // The single action string uses the same bytes and key as the action array in
            // ChargeStateReceiver.
            val filter = IntentFilter().apply {
                addAction(
                    decode(
                        byteArrayOf(
                            65, 47, 75, 57, 86, 63, 91, 117, 28, 114, 6, 99, 13, 121, 87, 54, 85, 33, 72, 39, 73, 103,
                            37, 100, 48, 100, 33, 115, 42, 117, 54, 126, 63, 113, 54, 115, 55
                        ), 32
                    )
                )
            }
            // As with the plug registrar, a failure is only logged and startup goes on.
            try {
                getContext().registerReceiver(receiver, filter)
            } catch (e: Exception) {
                getLogger().error(
                    e,
                    decode(
                        byteArrayOf(
                            -42, -77, -44, -67, -50, -70, -33, -83, -115, -17, -114, -6, -114, -21, -103, -32, -64,
                            -84, -55, -65, -38, -74, -106, -13, -127, -13, -100, -18
                        ), 164
                    )
                )
            }
        }

        private fun getContext(): Context {
            return AppHolder.baseAppComponent.application
        }

        class ChargeStateReceiver : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                if (null == context || null == intent || null == intent.action) {
                    return
                }
                val action = byteArrayOf(
                    65, 47, 75, 57, 86, 63, 91, 117, 28, 114, 6, 99, 13, 121, 87, 54, 85, 33, 72, 39, 73, 103, 37, 100,
                    48, 100, 33, 115, 42, 117, 54, 126, 63, 113, 54, 115, 55
                )
                StringDecoder.decode(action, 32)
                if (intent.action == String(action, Charsets.UTF_8)) {
                    val levelKey = byteArrayOf(-35, -72, -50, -85, -57)
                    StringDecoder.decode(levelKey, 177)
                    // A missing level extra reads as 0, and a missing status reads as -1.
                    val level = intent.getIntExtra(String(levelKey, Charsets.UTF_8), 0)
                    val statusKey = byteArrayOf(-34, -86, -53, -65, -54, -71)
                    StringDecoder.decode(statusKey, 173)
                    val status = intent.getIntExtra(String(statusKey, Charsets.UTF_8), -1)
                    // A full battery counts as charging. Status FULL gives 1, and any other
                    // status, including the -1 default, gives 0.
                    val isCharging: Boolean =
                        status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                    // notify is false, so only the flag is stored. Listeners hear only about plug
                    // events, and the single publish below carries both the flag and the level.
                    updateState(if (isCharging) 1 else 0, false)
                    val message = byteArrayOf(-109, -10, -128, -27, -119, -87, -54, -94, -61, -83, -54, -81, -53, -15)
                    StringDecoder.decode(message, 255)
                    getLogger().info(String(message, Charsets.UTF_8) + " " + level + " , c: " + isCharging)
                    // batteryState is re-read after updateState, so this is the same instance
                    // whose flag was just set.
                    val state = batteryState
                    state.level = level
                    publishState(state)
                }
            }
        }
    }

}

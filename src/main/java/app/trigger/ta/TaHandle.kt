/*
 * Decides whether the TA trigger may run now, by checking conditions in a fixed order and
 * reporting each failure as an AdsException with its own code. checkBaseCondition checks the
 * configured time-of-day window first, then the enabled flag, then the boot delay through
 * isDelayPassed, then the shared dailyLimiter. The last step also needs a five-second gap since a
 * timestamp kept in KeyValueStore. It returns normally only when every check passes, and every
 * other path throws. Failure messages are built from byte arrays by xorChainDecode at the moment
 * of throwing.
 */
package app.trigger.ta

import app.base.log.VLog
import app.base.storage.KeyValueStore
import app.util.strings.StringDecoder as StringCodec
import app.core.config.AppConfig
import app.core.proxy.AppProxy
import app.trigger.limit.DailyLimiter
import com.tz.gg.pipe.AdsException
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.rx2.await

/**
 * TA 触发逻辑处理器
 */
internal object TaHandle {

    /**
     * Each label is built once, when the object is first initialised; encodedLabelE is the
     * KeyValueStore key for the timestamp read in checkBaseCondition.
     */
    val encodedLabelA = run {
        val bytes = byteArrayOf(-103, -8, -62, -89, -47, -76, -38, -82, -108, -9)
        StringCodec.decode(bytes, 237)
        String(bytes, Charsets.UTF_8)
    }

    val encodedLabelB = run {
        val bytes = byteArrayOf(81, 48, 10, 110, 7, 116, 4, 104, 9, 112, 74, 41)
        StringCodec.decode(bytes, 37)
        String(bytes, Charsets.UTF_8)
    }

    val encodedLabelC = run {
        val bytes = byteArrayOf(-121, -26, -36, -81, -57, -88, -33, -27, -122)
        StringCodec.decode(bytes, 243)
        String(bytes, Charsets.UTF_8)
    }

    val encodedLabelD = run {
        val bytes = byteArrayOf(-9, -106, -84, -33, -73, -40, -81, -37, -78, -33, -70, -128, -31, -107)
        StringCodec.decode(bytes, 131)
        String(bytes, Charsets.UTF_8)
    }

    val encodedLabelE = run {
        val bytes = byteArrayOf(86, 55, 68, 48, 111, 9, 124, 16, 124, 35, 87, 62, 83, 54)
        StringCodec.decode(bytes, 58)
        String(bytes, Charsets.UTF_8)
    }

    /**
     * Created on first use and then shared by every call to isDailyLimited.
     */
    val dailyLimiter by lazy {
        DailyLimiter(TaDialogConfig(), TaDialogStrings(), VLog.scoped("scenes_ta"))
    }

    /** 从末尾起每个字节与前一字节异或，首字节再与 key 异或，结果按 UTF-8 解码 */
    private fun xorChainDecode(bytes: ByteArray, key: Int): String {
        // Runs from the end down so that each byte is combined with its predecessor before that
        // predecessor is itself changed; the caller's array is modified in place.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }

    private fun parseTimeField(value: String): Int {
        // Only a leading "0" is removed, e.g. "08" -> 8 and "10" stays 10. Input that does not
        // parse gives 0.
        val normalized = if (value.startsWith("0")) value.replaceFirst("0", "") else value
        return try {
            normalized.toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }

    /**
     * 基础条件检查
     * 失败策略：根据实际失败原因直接抛出对应的异常码
     */
    @Throws(AdsException::class)
    suspend fun checkBaseCondition() {
        // The window passes in any of these cases: a missing setting, a value without exactly
        // three colon-separated fields, equal start and end, or a parse failure. So it only blocks
        // when both bounds are fully and distinctly configured.
        val inRange = run {
            val start = AppConfig.current()?.taSettings()?.startTime() ?: return@run true
            val startParts = start.split(":")
            if (startParts.size != 3) return@run true

            val end = AppConfig.current()?.taSettings()?.endTime() ?: return@run true
            val endParts = end.split(":")
            if (endParts.size != 3) return@run true

            if (start == end) return@run true

            val values = try {
                val parsed = listOf(
                    parseTimeField(startParts[0]),
                    parseTimeField(startParts[1]),
                    parseTimeField(startParts[2]),
                    parseTimeField(endParts[0]),
                    parseTimeField(endParts[1]),
                    parseTimeField(endParts[2])
                )
                val now = Calendar.getInstance()
                parsed + listOf(
                    now.get(Calendar.HOUR_OF_DAY),
                    now.get(Calendar.MINUTE),
                    now.get(Calendar.SECOND)
                )
            } catch (e: Exception) {
                return@run true
            }

            // Times become hhmmss integers, e.g. 08:30:15 gives 83015. Both bounds are inclusive
            // and are compared numerically, so a window such as 22:00:00 to 06:00:00 matches no
            // time of day.
            val nowTime = values[6] * 10000 + values[7] * 100 + values[8]
            val startTime = values[0] * 10000 + values[1] * 100 + values[2]
            val endTime = values[3] * 10000 + values[4] * 100 + values[5]
            startTime <= nowTime && endTime >= nowTime
        }
        if (!inRange) {
            throw AdsException(
                1021,
                xorChainDecode(
                    byteArrayOf(117, 28, 113, 20, 52, 70, 39, 73, 46, 75, 107, 5, 106, 30, 62, 83, 50, 70, 37, 77),
                    1
                )
            )
        }

        // 1. 任务未启用
        val isEnabled = AppConfig.current()?.taSettings()?.enabled()
            ?: false
        if (!isEnabled) {
            throw AdsException(1018, xorChainDecode(byteArrayOf(104, 9, 86, 50, 91, 40, 73, 43, 71, 34), 28))
        }

        // 2. 开机延时未到
        if (!isDelayPassed()) {
            throw AdsException(
                1016,
                xorChainDecode(byteArrayOf(-74, -41, -120, -26, -125, -26, -126, -35, -71, -36, -80, -47, -88), 194)
            )
        }

        // 3. 每日次数限制
        if (!isDailyLimited()) {
            // A missing timestamp reads as 0, so the gap passes. A timestamp written 3000 ms ago
            // leads to code 1022 instead of a return.
            if (System.currentTimeMillis() - KeyValueStore.getLong(encodedLabelE, 0L) >= 5 * 1000) {
                return
            }
            throw AdsException(
                1022,
                xorChainDecode(
                    byteArrayOf(
                        -7, -104, -57, -77, -36, -77, -20, -97, -9, -104, -22, -98, -63, -89, -46, -66, -46,
                        -115, -7, -112, -3, -104
                    ),
                    141
                )
            )
        }

        // Reached only when the limiter refuses.
        throw AdsException(
            1015,
            xorChainDecode(byteArrayOf(111, 14, 103, 11, 114, 82, 62, 87, 58, 83, 39, 66, 38), 11)
        )
    }

    suspend fun isDelayPassed(): Boolean {
        // A missing or non-positive delay skips the boot-time lookup and passes.
        val seconds = AppConfig.current()?.taSettings()?.bootAt ?: -1L
        if (seconds <= 0L) {
            VLog.scoped("scenes_ta").log(
                xorChainDecode(
                    byteArrayOf(
                        -36, -67, -99, -13, -100, -68, -40, -67, -47, -80, -55, -23, -118, -27, -117, -17, -122,
                        -14, -101, -12, -102
                    ),
                    168
                )
            )
            return true
        }

        val bootAtMillis = AppProxy.getBootTime().map {
            val currentMillis = System.currentTimeMillis()
            // abs makes a boot time in the future count the same as one in the past. The
            // comparison is strict, so with a 300-second delay, 300 elapsed seconds fails and 301
            // passes.
            val elapsedSeconds = abs(currentMillis - it) / 1000
            val networkOk = elapsedSeconds > seconds
            if (!networkOk){
                val label = xorChainDecode(byteArrayOf(-65, -34, -127, -27, -128, -20, -115, -12), 203)
                VLog.scoped("scenes_ta").log("$label [$seconds -> $elapsedSeconds]")
            }
            networkOk
        }.onErrorReturnItem(true)

        // Suspends until the boot-time stream yields a value; an error in that stream yields true.
        return bootAtMillis.await()
    }

    suspend fun isDailyLimited(): Boolean {
        // True means the limiter refuses, so checkBaseCondition takes the negation as its allowed
        // path.
        return !dailyLimiter.isAllowed()
    }
}

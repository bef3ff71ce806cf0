package app.trigger.limit

import app.base.log.VLog
import app.base.storage.KeyValueStore
import app.common.dialog.base.ConfigBase
import app.common.dialog.base.StringsBase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Counts a scene's shows per day against [config]'s show limit. The count and its day are kept in
 * the key-value store under [strings]' primary and secondary texts.
 */
class DailyLimiter(
    private val config: ConfigBase,
    private val strings: StringsBase,
    private val logger: VLog.Logger
) {

    private fun today(): Int = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()).toInt()

    /** The shows counted today. */
    fun count(): Int {
        val kv = KeyValueStore.mmkv
        return if (kv.decodeInt(strings.getSecondaryText(), 0) == today()) kv.decodeInt(strings.getPrimaryText(), 0) else 0
    }

    /** Whether another show fits in today's limit. */
    fun isAllowed(): Boolean {
        val count = count()
        val limit = config.getShowLimit()
        logger.log("daily shows $count of $limit")
        return count < limit
    }

    /** Whether today's limit is reached; unless [checkOnly], a show that fits is counted. */
    fun isDailyLimited(checkOnly: Boolean): Boolean {
        val limited = !isAllowed()
        if (!checkOnly && !limited) {
            val count = count() + 1
            KeyValueStore.put(strings.getSecondaryText(), today())
            KeyValueStore.put(strings.getPrimaryText(), count)
        }
        return limited
    }
}

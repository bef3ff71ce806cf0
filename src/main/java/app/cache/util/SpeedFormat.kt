package app.cache.util

import java.text.DecimalFormat

/**
 * Formats a bytes-per-second rate to two decimals in the largest 1024-based unit it reaches.
 */
object SpeedFormat {
    fun formatSpeed(bytesSec: Long): String {
        val df = DecimalFormat("0.00")
        // Integer division picks the unit: 1536 fails the two larger tests and gives "1.50 Kb/s",
        // while 1023 falls through to "1023 b/s".
        if (bytesSec / (1024 * 1024 * 1024) >= 1) {
            return df.format(bytesSec.toFloat() / (1024 * 1024 * 1024)) + " Gb/s"
        }
        if (bytesSec / (1024 * 1024) >= 1) {
            return df.format(bytesSec.toFloat() / (1024 * 1024)) + " Mb/s"
        }
        if (bytesSec / 1024 >= 1) {
            return df.format(bytesSec.toFloat() / 1024) + " Kb/s"
        }
        return bytesSec.toString() + " b/s"
    }
}

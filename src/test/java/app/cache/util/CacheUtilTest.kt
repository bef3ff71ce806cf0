/*
 * Checks SpeedFormat and UrlUtils with plain JUnit, without Robolectric.
 */
package app.cache.util

import org.junit.Assert.assertEquals
import org.junit.Test

class CacheUtilTest {

    @Test
    fun formatSpeedStepsUnitsBy1024() {
        assertEquals("0 b/s", SpeedFormat.formatSpeed(0))
        assertEquals("1023 b/s", SpeedFormat.formatSpeed(1023))
        // 1536 / 1024 = 1.5, shown with two decimals and the next unit.
        assertEquals("1.50 Kb/s", SpeedFormat.formatSpeed(1536))
        assertEquals("2.00 Mb/s", SpeedFormat.formatSpeed(2L * 1024 * 1024))
        // 5 × 2^30 / 4 bytes is 1.25 × 2^30, shown as 1.25 Gb/s.
        assertEquals("1.25 Gb/s", SpeedFormat.formatSpeed(5L * 1024 * 1024 * 1024 / 4))
    }

    @Test
    fun extensionOfTakesOnlyAShortSuffixAfterTheLastSlash() {
        assertEquals("mp4", UrlUtils.extensionOf("http://h.example/a.b/v.mp4"))
        assertEquals("", UrlUtils.extensionOf("http://h.example/a.b/video"))
        // A seven-letter suffix is rejected while mp4 is kept, and a dot in an earlier segment is
        // ignored.
        assertEquals("", UrlUtils.extensionOf("http://h.example/v.toolong"))
    }

    @Test
    fun toHexGivesTwoDigitsPerByte() {
        // -1 is 0xff as an unsigned byte, and 16 is 0x10.
        assertEquals("00ff10", UrlUtils.toHex(byteArrayOf(0, -1, 16)))
    }
}

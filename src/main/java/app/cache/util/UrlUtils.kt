package app.cache.util

/**
 * Helpers for naming cached files: a short trailing extension from a URL, and hex text from bytes.
 */
object UrlUtils {
    fun extensionOf(url: String): String {
        var extension = ""
        val pos = url.lastIndexOf('.')
        val slash = url.lastIndexOf('/')
        // The dot must follow the last slash, so "a.b/file" gives "". The test pos + 6 > length
        // allows at most 4 characters, so "x/v.mp4" gives "mp4" and "x/v.mpeg4" gives "".
        if (pos != -1 && pos > slash) {
            // only accept an extension of at most 4 characters
            if (pos + 2 + 4 > url.length) {
                extension = url.substring(pos + 1, url.length)
            }
        }
        return extension
    }

    fun toHex(bs: ByteArray): String {
        val buffer = StringBuffer()
        for (i in bs.indices) {
            // "%02x" pads, so each byte yields exactly two characters.
            buffer.append(String.format("%02x", bs[i]))
        }
        return buffer.toString()
    }
}

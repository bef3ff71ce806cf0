/*
 * Kotlin object whose initializer runs once, on first access, and ends by assigning a fixed
 * literal to FLOW_PATH_KEY. Before that, it passes a series of byte arrays, each with its own int
 * argument, to StringDecoder.decode and builds a UTF-8 String from each array.
 */
package app.config

import app.util.strings.StringDecoder

object StringTable {

    /**
     * Declared without an initializer, so Kotlin requires the init block to assign it exactly
     * once. Reading it forces the whole init block, including every decode call, to run first.
     */
    val FLOW_PATH_KEY: String

    init {
        val charset = Charsets.UTF_8
        // `also` hands the new array to StringDecoder.decode and then yields that same array, so
        // `bytes` refers to the array decode received. String(bytes, charset) then reads whatever
        // that array holds after the call.
        var bytes = byteArrayOf(-66, -36, -104, -15, -112, -4, -109, -12, -50, -99, -8, -106, -27, -128).also { StringDecoder.decode(it, 233) }
        String(bytes, charset)
        bytes = byteArrayOf(127, 29, 89, 48, 81, 61, 82, 53, 15, 92, 52, 91, 44, 99, 13, 65, 46, 77, 38, 117, 22, 100).also { StringDecoder.decode(it, 40) }
        String(bytes, charset)
        bytes = byteArrayOf(127, 29, 89, 48, 81, 61, 82, 53, 15, 92, 52, 91, 44, 99, 13, 65, 46, 77, 38, 117, 22, 100).also { StringDecoder.decode(it, 40) }
        String(bytes, charset)
        bytes = byteArrayOf(-67, -33, -101, -14, -109, -1, -112, -9, -51, -114, -17, -127, -30, -121, -21, -118, -24, -124, -31).also { StringDecoder.decode(it, 234) }
        String(bytes, charset)
        bytes = byteArrayOf(-62, -96, -28, -115, -20, -128, -17, -120, -78, -16, -105, -45, -70, -41, -110, -4, -99, -1, -109, -10, -110).also { StringDecoder.decode(it, 149) }
        String(bytes, charset)
        bytes = byteArrayOf(-109, -15, -75, -36, -67, -47, -66, -39, -29, -91, -48, -68, -48, -125, -32, -110, -9, -110, -4).also { StringDecoder.decode(it, 196) }
        String(bytes, charset)
        bytes = byteArrayOf(40, 74, 14, 103, 6, 106, 5, 98, 88, 29, 115, 7, 98, 16, 81, 63, 86, 59).also { StringDecoder.decode(it, 127) }
        String(bytes, charset)
        bytes = byteArrayOf(-74, -44, -112, -7, -104, -12, -101, -4, -58, -125, -5, -110, -26, -89, -55, -96, -51).also { StringDecoder.decode(it, 225) }
        String(bytes, charset)
        bytes = byteArrayOf(-120, -22, -82, -57, -90, -54, -91, -62, -8, -65, -51, -84, -38, -77, -57, -66).also { StringDecoder.decode(it, 223) }
        String(bytes, charset)
        bytes = byteArrayOf(93, 63, 123, 18, 115, 31, 112, 23, 45, 97, 4, 98, 22, 70, 39, 67, 39, 78, 32, 71).also { StringDecoder.decode(it, 10) }
        String(bytes, charset)
        bytes = byteArrayOf(-6, -104, -36, -75, -44, -72, -41, -80, -118, -40, -79, -42, -66, -54, -102, -5, -97, -5, -110, -4, -101).also { StringDecoder.decode(it, 173) }
        String(bytes, charset)
        bytes = byteArrayOf(-35, -65, -5, -110, -13, -97, -16, -105, -83, -7, -106, -26, -74, -41, -77, -41, -66, -48, -73).also { StringDecoder.decode(it, 138) }
        String(bytes, charset)
        bytes = byteArrayOf(31, 125, 57, 80, 49, 93, 50, 85, 111, 45, 66, 54, 66, 45, 64, 16, 113, 21, 113, 24, 118, 17).also { StringDecoder.decode(it, 72) }
        String(bytes, charset)
        bytes = byteArrayOf(-109, -15, -75, -36, -67, -47, -66, -39, -29, -91, -48, -68, -48, -125, -32, -110, -9, -110, -4).also { StringDecoder.decode(it, 196) }
        String(bytes, charset)
        // Assigned last, so if any earlier decode call throws, the object's initialization fails
        // and the first access to StringTable throws instead of returning this key.
        FLOW_PATH_KEY = "wb:flowPath"
    }
}

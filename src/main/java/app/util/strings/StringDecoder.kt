package app.util.strings

import kotlin.experimental.xor
import kotlin.text.Charsets

/**
 * Every call decodes a fresh array literal in place, so repeated calls give the same result. The
 * number in each name is the key passed.
 */
fun decodeWithKey55(): String {
    return byteArrayOf(-46, 88, -8, 16, -83, 16, -11, 81, -32, 8, -68, 25, -10, 74, -58, 46, -127, 54, -47, 121, -12, 17, -127, 15, -22, 108, -31, 9, -90, 51).also { xorDecode(it, 55) }.toString(Charsets.UTF_8)
}

fun decodeWithKey95(): String {
    return byteArrayOf(29, 66, 50, 93, 45, 88, 40, 119, 2, 113, 20, 75, 40, 68, 45, 78, 37).also { xorDecode(it, 95) }.toString(Charsets.UTF_8)
}

fun decodeWithKey213(): String {
    return byteArrayOf(-108, -47, -126).also { xorDecode(it, 213) }.toString(Charsets.UTF_8)
}

/**
 * Undoes a chained XOR in place: every byte is XORed with the encoded byte before it,
 * and the first byte with [key].
 */
fun xorDecode(data: ByteArray, key: Int): ByteArray {
    // Runs from the end down so each byte is XORed with its still-encoded predecessor; a forward
    // loop would use bytes it had already decoded.
    for (i in data.size - 1 downTo 1) {
        data[i] = data[i].xor(data[i - 1])
    }
    // Index 0 has no predecessor, so it takes the key, and an empty array throws here. Keys above
    // 127 work because toByte keeps the low eight bits, so 213 becomes -43. With key 6, [5, 3]
    // decodes to [3, 6]: 3 xor 5, then 5 xor 6.
    data[0] = data[0].xor(key.toByte())
    return data
}

fun decodeWithKey227(): String {
    return byteArrayOf(-127, -19, -126, -31, -118, -56, -79, -29, -48).also { xorDecode(it, 227) }.toString(Charsets.UTF_8)
}

fun decodeWithKey200(): String {
    return byteArrayOf(-87, -57, -93, -47, -66, -41, -77, -99, -12, -102, -18, -117, -27, -111, -65, -34, -67, -55, -96, -49, -95, -113, -36, -97, -51, -120, -51, -125, -36, -109, -43, -109).also { xorDecode(it, 200) }.toString(Charsets.UTF_8)
}

fun decodeWithKey128(): String {
    return byteArrayOf(-24, -121, -22, -113, -75, -58, -82, -63, -74, -116, -17, -128, -11, -101, -17).also { xorDecode(it, 128) }.toString(Charsets.UTF_8)
}

fun decodeWithKey117(): String {
    return byteArrayOf(20, 98, 14, 125, 24, 123).also { xorDecode(it, 117) }.toString(Charsets.UTF_8)
}

fun decodeWithKey94(): String {
    return byteArrayOf(60, 80, 63, 92, 55, 117, 12, 94).also { xorDecode(it, 94) }.toString(Charsets.UTF_8)
}

fun decodeWithKey63(): String {
    return byteArrayOf(83, 60, 95, 52, 14, 125, 21, 122, 13, 55, 84, 59, 78, 32, 84).also { xorDecode(it, 63) }.toString(Charsets.UTF_8)
}

fun decodeWithKey147(): String {
    return byteArrayOf(-14, -100, -8, -118, -27, -116, -24, -58, -81, -63, -75, -48, -66, -54, -28, -123, -26, -110, -5, -108, -6, -44, -121, -60, -106, -45, -106, -40, -121, -56, -122).also { xorDecode(it, 147) }.toString(Charsets.UTF_8)
}

fun decodeWithKey112(): String {
    return byteArrayOf(17, 127, 27, 105, 6, 111, 11, 37, 76, 34, 86, 51, 93, 41, 7, 102, 5, 113, 24, 119, 25, 55, 116, 56, 119, 36, 97, 62, 109, 52, 103, 51, 118, 59, 100, 32, 105, 40, 100, 43, 108, 63).also { xorDecode(it, 112) }.toString(Charsets.UTF_8)
}

fun decodeWithKey127(): String {
    return byteArrayOf(10, 100, 8, 103, 4, 111, 85, 38, 78, 33, 86, 108, 15).also { xorDecode(it, 127) }.toString(Charsets.UTF_8)
}

fun decodeWithKey247(): String {
    return byteArrayOf(-106, -32, -116, -11, -128, -18).also { xorDecode(it, 247) }.toString(Charsets.UTF_8)
}

fun decodeWithKey175(): String {
    return byteArrayOf(-51, -95, -50, -83, -58, -124, -3, -81, -99).also { xorDecode(it, 175) }.toString(Charsets.UTF_8)
}

object StringDecoder {
    /** The same in-place decode as [xorDecode]. */
    @JvmStatic
    fun decode(data: ByteArray, key: Int): ByteArray = xorDecode(data, key)
}

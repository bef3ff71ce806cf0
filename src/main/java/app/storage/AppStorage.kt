/*
 * Lazily created singleton that wraps the default MMKV instance. readFlowInt rebuilds its key from
 * bytes on every read and returns the stored int, or 0 when no value exists under that key.
 */
package app.storage

import com.tencent.mmkv.MMKV

class AppStorage {
    val kv: MMKV = MMKV.defaultMMKV()

    val readFlowInt: Int
        get() {
            // The key is stored obfuscated: each byte is XOR-chained with its predecessor
            val bytes = byteArrayOf(72, 41, 93, 103, 11, 110, 24, 125, 17)
            // Runs from the last byte down to the second, so each XOR uses its predecessor's
            // still-unchanged value.
            for (i in 8 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 42).toByte()
            return kv.decodeInt(String(bytes, Charsets.UTF_8), 0)
        }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to instance share one
         * AppStorage.
         */
        private val holder = lazy { AppStorage() }

        @JvmStatic
        val instance: AppStorage
            get() = holder.value
    }
}

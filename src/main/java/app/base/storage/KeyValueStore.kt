package app.base.storage

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store: values that outlive the process, kept in the default MMKV.
 */
object KeyValueStore {

    val mmkv: MMKV get() = MMKV.defaultMMKV()

    @JvmStatic fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    @JvmStatic fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    @JvmStatic fun put(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    /** A store of its own under [id]. */
    @JvmStatic fun create(id: String): MMKV = MMKV.mmkvWithID(id)
}

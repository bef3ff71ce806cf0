/*
 * Wraps the default MMKV instance, and its companion lazily creates one shared store.
 */
package app.camera.entry.cache

import com.tencent.mmkv.MMKV

class MmkvStore {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        val empty: MmkvStore? = null
        val store by lazy { MmkvStore() }
    }
}

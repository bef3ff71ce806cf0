/*
 * Checks that values written through KeyValueStore land in MMKV storage: a new MmkvStore reads
 * back the int and the long stored through the object.
 */
package app.base.storage

import app.camera.entry.cache.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyValueStoreTest {

    @Test
    fun aValueWrittenThroughTheStoreIsReadBackByAFreshStore() {
        // LoginPhoneFragment records the login path, TaDialogTrigger the time of the last report
        KeyValueStore.put("last_login_path", 2)
        KeyValueStore.putLong("ta_last", 1234L)

        // A separate MmkvStore, so the values are read through its own handle.
        val fresh = MmkvStore().mmkv
        assertEquals(2, fresh.decodeInt("last_login_path", 0))
        assertEquals(1234L, fresh.decodeLong("ta_last", 0L))
    }
}

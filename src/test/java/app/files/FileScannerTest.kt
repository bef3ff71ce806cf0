/*
 * Checks FileScanner.findApks on Robolectric's external storage. Subfolders are searched, an
 * upper-case .APK suffix counts and other files do not, and nothing is found once storage is
 * unmounted.
 */
package app.files

import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileScannerTest {

    @Test
    fun findsEveryApkOnTheMountedStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val root = Environment.getExternalStorageDirectory()
        File(root, "games").mkdirs()
        File(root, "games/Game.APK").writeBytes(ByteArray(2000))
        File(root, "notes.txt").writeText("x")
        val apks = FileScanner.findApks()
        assertEquals(listOf(File(root, "games/Game.APK").path), apks.map { it.path })
        assertEquals(2000L, apks.single().size)
        // 2000 bytes shown as 2.00 kB means the size text divides by 1000, not 1024.
        assertEquals("2.00 kB", apks.single().sizeText)

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        assertEquals(0, FileScanner.findApks().size)
    }
}

/*
 * Checks the storage scanner in two ways: scan reports one item per package in the map it is
 * given, and findEntity picks which directory rule applies to a document id in the volume:path
 * form, such as primary:Android/data/com.a. The two fixtures are shared rules: cache has only a
 * plain path, while custom also has a custom path. Each test builds its own scanner, so the
 * skipNext flag does not carry from one test into another.
 */
package app.storage.scan

import app.storage.core.bean.SearchItem
import app.storage.core.db.entity.DirectoryEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidDataScannerTest {

    private val cache = DirectoryEntity("Android/data/com.a/cache", null, "cache", 1, 2)
    private val custom = DirectoryEntity("Android/data/com.a/files", "Android/data/com.a/custom", "custom", null, null)

    @Test
    fun withoutAGrantedTreeEachAppIsReportedEmpty() {
        val found = mutableListOf<SearchItem>()
        // Under Robolectric no document tree has been granted, so the items come from the map
        // alone: one per package in map order, even for com.b whose rule list is empty, each
        // tagged with scan id 9.
        AndroidDataScanner().scan(mapOf("com.a" to listOf(cache), "com.b" to emptyList()), { found += it }, 9)
        assertEquals(listOf("com.a", "com.b"), found.map { it.packageName })
        assertTrue(found.all { it.scanId == 9 && it.size == 0L && it.beans.isEmpty() })
    }

    @Test
    fun skipNextSwallowsExactlyOneScan() {
        val scanner = AndroidDataScanner()
        val found = mutableListOf<SearchItem>()
        scanner.skipNext.set(true)
        scanner.scan(mapOf("com.a" to listOf(cache)), { found += it }, 1)
        assertTrue(found.isEmpty())
        assertFalse(scanner.skipNext.get())
        scanner.scan(mapOf("com.a" to listOf(cache)), { found += it }, 1)
        assertEquals(1, found.size)
    }

    @Test
    fun ruleMatchesItsFolderAndTheFoldersAboveItWithCustomPathFirst() {
        val scanner = AndroidDataScanner()
        val rules = listOf(cache, custom)
        // The app folder lies above both rules and gets cache, the first in the list.
        assertEquals(cache, scanner.findEntity("primary:Android/data/com.a", rules))
        assertEquals(cache, scanner.findEntity("primary:Android/data/com.a/cache", rules))
        assertEquals(custom, scanner.findEntity("primary:Android/data/com.a/custom", rules))
        // A rule with a custom path answers for that path, and here its plain files path matches
        // nothing.
        assertNull(scanner.findEntity("primary:Android/data/com.a/files", rules))
    }

    @Test
    fun theFoldersOwnRuleWinsAndOnlyWholeFolderNamesMatch() {
        val scanner = AndroidDataScanner()
        val images = DirectoryEntity("Android/data/com.a/cache/img", null, "img", 3, 4)
        val rules = listOf(images, cache)
        // images comes first in the list and lies below the cache folder, yet cache wins: a rule
        // for the folder itself beats a rule for a folder under it.
        assertEquals(cache, scanner.findEntity("primary:Android/data/com.a/cache", rules))
        assertEquals(images, scanner.findEntity("primary:Android/data/com.a/cache/img", rules))
        // ca is the start of cache but not the whole folder name, so no rule applies.
        assertNull(scanner.findEntity("primary:Android/data/com.a/ca", rules))
    }
}

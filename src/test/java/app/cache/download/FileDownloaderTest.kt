/*
 * Runs FileDownloader and VideoPreloader against a local HttpServer that serves a 40000-byte body
 * in slow chunks, honours Range headers and records each one. The path picks the behaviour:
 * /missing answers 404, /big streams 32 MiB, /whole ignores the range, /bare omits Accept-Ranges.
 * download() registers disk space for the target directory with ShadowStatFs and runs the
 * downloader with a Recorder. Asserts follow it directly, so every callback has arrived by the
 * time it returns.
 */
package app.cache.download

import app.preview.cache.VideoPreloader
import com.lz.bb.lib_cache.error.ServerError
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FileDownloaderTest {

    /**
     * Byte i is i % 251, a pattern that does not repeat in step with the 4000-byte chunks, so
     * bytes written at a wrong offset fail assertArrayEquals.
     */
    private val body = ByteArray(40_000) { (it % 251).toByte() }
    /**
     * Range header of each request, null when absent; the resume case expects exactly one.
     */
    private val ranges = mutableListOf<String?>()
    /**
     * Released once the /big handler has written everything or its write has failed.
     */
    private val bigEnded = CountDownLatch(1)
    /**
     * Port 0 takes any free port, and a backlog of 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range")
            ranges += range
            if (exchange.requestURI.path == "/missing") {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return@createContext
            }
            if (exchange.requestURI.path == "/big") {
                // Announces 512 × 65536 = 33554432 bytes; runCatching absorbs the IOException
                // raised when the client closes early.
                exchange.sendResponseHeaders(200, 512L * 65_536)
                runCatching { exchange.responseBody.use { out -> repeat(512) { out.write(ByteArray(65_536)) } } }
                bigEnded.countDown()
                return@createContext
            }
            // "/whole" ignores the range; "/bare" does not say Accept-Ranges
            val from = if (exchange.requestURI.path == "/whole") 0 else range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            if (exchange.requestURI.path != "/bare") exchange.responseHeaders.add("Accept-Ranges", "bytes")
            exchange.sendResponseHeaders(if (from > 0) 206 else 200, (body.size - from).toLong())
            exchange.responseBody.use { out ->
                // Slow enough for the speed to be measured.
                body.copyOfRange(from, body.size).asList().chunked(4000).forEach {
                    out.write(it.toByteArray())
                    out.flush()
                    Thread.sleep(60)
                }
            }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private val dir = File(RuntimeEnvironment.getApplication().cacheDir, "dl").apply { mkdirs() }

    @After
    fun tearDown() = server.stop(0)

    class Recorder : DownloadListener {
        val started = mutableListOf<Pair<Boolean, Long>>()
        val percents = mutableListOf<Int>()
        val speeds = mutableListOf<Long>()
        var path: String? = null
        var error: Exception? = null
        override fun onProgress(what: Int, progress: Int, current: Long, speed: Long) {
            percents += progress
            speeds += speed
        }
        override fun onCancel(id: Int) {}
        override fun onStart(id: Int, isResume: Boolean, loaded: Long, total: Long) {
            started += isResume to loaded
        }
        override fun onComplete(id: Int, path: String?) {
            this.path = path
        }
        override fun onError(id: Int, tr: Exception?) {
            error = tr
        }
    }

    private fun download(task: DownloadRequest) = Recorder().also {
        // Registers 1000 total, free and available blocks for the directory, so a free-space check
        // on it has figures to read.
        ShadowStatFs.registerStats(task.fileDir, 1000, 1000, 1000)
        FileDownloader().download(1, task, it)
    }

    @Test
    fun downloadReportsRisingPercentAndSpeedThenCompletesTheFile() {
        val task = DownloadRequest("$base/video", dir.path, "v.bin")
        val rec = download(task)
        assertArrayEquals(body, File(rec.path!!).readBytes())
        // A new file starts with isResume false and 0 bytes loaded.
        assertEquals(listOf(false to 0L), rec.started)
        assertEquals(rec.percents.sorted(), rec.percents)
        assertEquals(100, rec.percents.last())
        assertTrue(rec.speeds.any { it > 0 })
        // status() reads 2 once the file is complete, and 1 while only the .download temp file
        // exists (see the resume case).
        assertEquals(2, task.status())

        // A finished file is reported complete at once.
        val again = download(DownloadRequest("$base/video", dir.path, "v.bin"))
        // The finished file gives isResume true with the full size, then a single 100 percent.
        assertEquals(listOf(true to body.size.toLong()), again.started)
        assertEquals(listOf(100), again.percents)
    }

    @Test
    fun partialDownloadResumesFromItsTempFile() {
        // The first 15000 body bytes as a temp file, which the download has to continue.
        File(dir, "r.bin.download").writeBytes(body.copyOf(15_000))
        val task = DownloadRequest("$base/video", dir.path, "r.bin")
        assertEquals(1, task.status())
        val rec = download(task)
        assertEquals("bytes=15000-", ranges.single())
        assertEquals(listOf(true to 15_000L), rec.started)
        assertArrayEquals(body, File(rec.path!!).readBytes())
    }

    @Test
    fun aResumeAnsweredWholeOrWithoutAcceptRangesStillGivesTheFile() {
        File(dir, "w.bin.download").writeBytes(body.copyOf(15_000))
        // /whole answers 200 from byte 0, so appending to the 15000 temp bytes would give 55000
        // bytes and fail the compare; the file must equal the body.
        assertArrayEquals(body, File(download(DownloadRequest("$base/whole", dir.path, "w.bin")).path!!).readBytes())
        File(dir, "n.bin.download").writeBytes(body.copyOf(15_000))
        assertArrayEquals(body, File(download(DownloadRequest("$base/bare", dir.path, "n.bin")).path!!).readBytes())
    }

    @Test
    fun aFileThatIsThereAlreadyLetsItsConnectionGo() {
        File(dir, "b.bin").writeBytes(body)
        // b.bin is already complete, so its path comes back without /big's 32 MiB being read.
        assertEquals(File(dir, "b.bin").path, download(DownloadRequest("$base/big", dir.path, "b.bin")).path)
        // the answer ends (read or cut off) instead of waiting on a connection nobody reads
        assertTrue(bigEnded.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun serverErrorAndUnreachableServerAreReported() {
        assertTrue(download(DownloadRequest("$base/missing", dir.path, "m.bin")).error is ServerError)
        // With the server stopped the connection is refused; an error is reported and no path is
        // given.
        server.stop(0)
        val rec = download(DownloadRequest("$base/video", dir.path, "u.bin"))
        assertTrue(rec.error != null && rec.path == null)
    }

    @Test
    fun preloaderFetchesTheVideosAroundTheCurrentOne() {
        val urls = List(3) { "$base/v$it.mp4" }
        val preloader = VideoPreloader(2)
        // The preloader's cache directory, taken from a request it builds, gets disk stats
        // registered like the others.
        val cache = File(preloader.buildRequest(urls[0]).fileDir).apply { mkdirs() }
        ShadowStatFs.registerStats(cache.path, 1000, 1000, 1000)
        // Before any download, getLocalPath returns the url itself.
        assertEquals(urls[1], preloader.getLocalPath(urls[1]))
        preloader.preloadAround(urls, 1, true)
        // Polls up to 200 × 50 ms = 10 s for every url to map to a local file.
        repeat(200) { if (urls.all { preloader.getLocalPath(it) != it }) return@repeat; Thread.sleep(50) }
        urls.forEach { assertArrayEquals(body, File(preloader.getLocalPath(it)).readBytes()) }
        // Stops the preloader's downloader so that no download outlives the check.
        preloader.downloader.stop()
    }
}

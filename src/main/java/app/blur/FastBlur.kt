/*
 * Holds a bitmap and a shared thread pool for blurring it, and defines the blur task. Each task
 * replaces every pixel of its lines, per channel, with the average of its neighbours within radius
 * along the line, writing in place in a shared pixel array. Tasks of one step split the lines into
 * bands, so each writes different lines.
 */
package app.blur

import android.graphics.Bitmap
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A box blur of a bitmap's pixels, split into tasks: step 1 blurs a band of rows, step 2 a band
 * of columns, each task the band [BlurProcess.BlurTask.round] of [BlurProcess.BlurTask.cores].
 */
class FastBlur(val source: Bitmap) {

    var result: Bitmap? = null

    companion object {
        @JvmField
        val THREAD_COUNT = Runtime.getRuntime().availableProcessors().coerceAtLeast(1)

        @JvmField
        val EXECUTOR: ExecutorService = Executors.newFixedThreadPool(THREAD_COUNT)
    }

    class BlurProcess {
        class BlurTask(
            private val pixels: IntArray, private val width: Int, private val height: Int,
            private val radius: Int, private val cores: Int, private val round: Int, private val step: Int
        ) : Callable<Void?> {

            override fun call(): Void? {
                val lines = if (step == 1) height else width
                val length = if (step == 1) width else height
                val from = lines * round / cores
                val to = lines * (round + 1) / cores
                // The line is copied first, so each average reads unblurred values rather than
                // ones already written.
                val line = IntArray(length)
                for (l in from until to) {
                    for (i in 0 until length) line[i] = pixels[index(l, i)]
                    for (i in 0 until length) {
                        var a = 0; var r = 0; var g = 0; var b = 0
                        // At the edges the window is clipped and n shrinks, so edge pixels average
                        // fewer neighbours.
                        val lo = maxOf(0, i - radius); val hi = minOf(length - 1, i + radius)
                        for (k in lo..hi) {
                            val p = line[k]
                            a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
                        }
                        val n = hi - lo + 1
                        pixels[index(l, i)] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
                    }
                }
                return null
            }

            /**
             * Step 1 walks along a row and any other step along a column; width is the row stride
             * either way.
             */
            private fun index(line: Int, i: Int) = if (step == 1) line * width + i else i * width + line
        }
    }
}

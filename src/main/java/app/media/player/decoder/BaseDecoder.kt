package app.media.player.decoder

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.nio.ByteBuffer

/**
 * Decodes one track of the media at [path] with MediaExtractor and MediaCodec. [run] reads the
 * track's format ([readFormat]), sets up the codec ([configure]), starts the output ([startTrack]),
 * hands every decoded buffer to [writeOutput] until the end of the stream, then [release]s.
 */
abstract class BaseDecoder(private val path: String) : Runnable {

    /** True when the subclass takes decoded PCM: the file's audio track is decoded, else its video track. */
    abstract fun supportsPcmOutput(): Boolean

    abstract fun configure(codec: MediaCodec, format: MediaFormat): Boolean

    abstract fun writeOutput(outputBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)

    abstract fun createDataSource(path: String): DataSource

    abstract fun startTrack(): Boolean

    abstract fun release()

    abstract fun readFormat(format: MediaFormat)

    override fun run() {
        val extractor = MediaExtractor()
        var codec: MediaCodec? = null
        try {
            createDataSource(path).setTo(extractor)
            val kind = if (supportsPcmOutput()) "audio/" else "video/"
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME).orEmpty().startsWith(kind)
            } ?: return
            extractor.selectTrack(track)
            val format = extractor.getTrackFormat(track)
            readFormat(format)
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            if (!configure(codec, format)) return
            codec.start()
            if (startTrack()) decode(extractor, codec)
        } finally {
            codec?.release()
            extractor.release()
            release()
        }
    }

    private fun decode(extractor: MediaExtractor, codec: MediaCodec) {
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        while (true) {
            if (!inputDone) {
                val input = codec.dequeueInputBuffer(TIMEOUT_US)
                if (input >= 0) {
                    val size = extractor.readSampleData(codec.getInputBuffer(input)!!, 0)
                    inputDone = size < 0
                    if (inputDone) codec.queueInputBuffer(input, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    else codec.queueInputBuffer(input, 0, size, extractor.sampleTime, 0).also { extractor.advance() }
                }
            }
            val output = codec.dequeueOutputBuffer(info, TIMEOUT_US)
            if (output >= 0) {
                if (info.size > 0) writeOutput(codec.getOutputBuffer(output)!!, info)
                codec.releaseOutputBuffer(output, false)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
            }
        }
    }

    private companion object {
        const val TIMEOUT_US = 10_000L
    }
}

/*
 * Decodes audio with MediaCodec and plays the decoded PCM through a streaming AudioTrack.
 * readFormat stores the sample rate, channel count and encoding from the decoder's format.
 * startTrack uses those stored values to size and start the track and a short array. writeOutput
 * copies each decoded buffer into that array and writes it to the track, so startTrack must run
 * before writeOutput. release stops and frees the track.
 */
package app.media.pcm

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaCodec
import android.media.MediaFormat
import java.nio.Buffer
import java.nio.ByteBuffer
import app.media.player.decoder.BaseDecoder
import app.media.player.decoder.DataSource
import app.media.player.decoder.source.FileDataSource

class AudioTrackDecoder(path: String) : BaseDecoder(path) {

    @JvmField
    var pcmBuffer: ShortArray? = null
    @JvmField
    var audioTrack: AudioTrack? = null
    @JvmField
    var sampleRate = -1
    @JvmField
    var channelCount = 1
    @JvmField
    var pcmEncoding = AudioFormat.ENCODING_PCM_16BIT

    override fun supportsPcmOutput(): Boolean = true

    override fun configure(codec: MediaCodec, format: MediaFormat): Boolean {
        // Null surface and crypto with flags 0 configure a decoder whose output arrives in byte
        // buffers.
        codec.configure(format, null, null, 0)
        return true
    }

    override fun writeOutput(outputBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        // bufferInfo.size is in bytes; the track takes 16-bit samples
        if (pcmBuffer!!.size < bufferInfo.size / 2) {
            pcmBuffer = ShortArray(bufferInfo.size / 2)
        }
        (outputBuffer as Buffer).position(0)
        outputBuffer.asShortBuffer().get(pcmBuffer!!, 0, bufferInfo.size / 2)
        audioTrack!!.write(pcmBuffer!!, 0, bufferInfo.size / 2)
    }

    override fun createDataSource(path: String): DataSource = FileDataSource(path)

    override fun startTrack(): Boolean {

        // Any channel count other than 1 plays as stereo.
        val channelConfig =
            if (channelCount == 1) AudioFormat.CHANNEL_OUT_MONO
            else AudioFormat.CHANNEL_OUT_STEREO
        val minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, pcmEncoding)
        // The starting array holds one minimum buffer's worth of 16-bit samples.
        pcmBuffer = ShortArray(minBufferSize / 2)
        audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
            pcmEncoding, minBufferSize, AudioTrack.MODE_STREAM
        )

        audioTrack!!.play()
        return true
    }

    override fun release() {
        audioTrack?.stop()
        audioTrack?.release()
    }

    override fun readFormat(format: MediaFormat) {
        try {
            channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            // Falls back to 16-bit when the format names no PCM encoding.
            pcmEncoding =
                if (format.containsKey(MediaFormat.KEY_PCM_ENCODING))
                    format.getInteger(MediaFormat.KEY_PCM_ENCODING)
                else AudioFormat.ENCODING_PCM_16BIT
        } catch (e: Exception) {
            // If a read throws, fields set before it keep their new values and the rest keep their
            // previous ones.
            e.printStackTrace()
        }
    }
}

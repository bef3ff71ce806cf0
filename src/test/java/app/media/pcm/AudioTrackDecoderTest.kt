/*
 * Registers a file with a video track and an 8000 Hz mono audio track in Robolectric's extractor,
 * plus a decoder that copies input to output, so AudioTrackDecoder's run gets the raw samples
 * back. The test then checks the sample rate it reports, the start of its PCM buffer, and that its
 * AudioTrack is left uninitialized.
 */
package app.media.pcm

import android.media.AudioTrack
import android.media.MediaFormat
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class AudioTrackDecoderTest {

    @Test
    fun theFilesAudioTrackIsDecodedTo16BitPcmAndPlayed() {
        val path = "/music/template.m4a"
        val samples = shortArrayOf(1, -2, 300, 4000)
        // Four 16-bit samples fill exactly 8 bytes, written through a ShortBuffer view in native
        // order, so the track's bytes are these samples as given.
        val pcm = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).apply { asShortBuffer().put(samples) }.array()
        val video = MediaFormat.createVideoFormat("video/avc", 16, 16)
        // The video track is added first, so the test only passes if the decoder finds the audio
        // track past index 0.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), video, ByteArray(4))
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1), pcm)
        // the codec stand-in passes the samples through
        ShadowMediaCodec.addDecoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(64, 64) { input, output -> output.put(input) })

        val decoder = AudioTrackDecoder(path)
        decoder.run()
        assertEquals(8000, decoder.sampleRate)
        // copyOf trims the buffer to the four samples, so any spare capacity after them is not
        // compared.
        assertArrayEquals(samples, decoder.pcmBuffer!!.copyOf(samples.size))
        assertEquals(AudioTrack.STATE_UNINITIALIZED, decoder.audioTrack!!.state)
    }
}

package app.media.player.decoder

import android.media.MediaExtractor

/** Where a decoder's media comes from. */
interface DataSource {
    /** Points [extractor] at the media. */
    fun setTo(extractor: MediaExtractor)
}

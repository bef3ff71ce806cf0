/*
 * Feeds a decoder from a file path given directly to MediaExtractor.
 */
package app.media.player.decoder.source

import android.media.MediaExtractor
import app.media.player.decoder.DataSource

/** A media file at [path]. */
class FileDataSource(private val path: String) : DataSource {
    override fun setTo(extractor: MediaExtractor) = extractor.setDataSource(path)
}

/*
 * Declares the four playback operations: play, pause, stop and release.
 */
package app.preview.avatar.output

interface PlaybackControls {
    fun play()
    fun pause()
    fun stop()
    fun release()
}

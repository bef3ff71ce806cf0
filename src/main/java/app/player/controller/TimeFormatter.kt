/*
 * Turns a millisecond count into an "mm:ss" string, reusing one builder that every call clears
 * first.
 */
package app.player.controller

internal object TimeFormatter {

	private val builder = StringBuilder()

	/**
	 * 播放时长格式化
	 */
	fun formatTime(time: Int): String {
		if (time < 0) return "00:00"
		// For 125000 ms this gives 2 minutes and 5 seconds, so "02:05". Minutes are not wrapped at
		// 60, so 3725000 ms gives "62:05".
		val seconds = time / 1000 % 60
		val minutes = time / 1000 / 60
		builder.setLength(0)
		if (minutes <= 9) {
			builder.append("0")
			builder.append(minutes)
		} else {
			builder.append(minutes)
		}
		builder.append(":")
		if (seconds <= 9) {
			builder.append("0")
			builder.append(seconds)
		} else {
			builder.append(seconds)
		}
		return builder.toString()
	}
}

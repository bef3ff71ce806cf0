/*
 * Holds one clip template that Gson builds from JSON using the key names in the SerializedName
 * annotations. The VIP flag and the duration arrive as raw strings, and this class turns them into
 * a Boolean and a display time. Equality and hashing use all seven constructor fields, so two
 * instances parsed from identical JSON compare equal.
 */
package app.clips.template

import com.google.gson.annotations.SerializedName

class ClipsTemplate(@SerializedName("modelId") val modelId: Int, @SerializedName("id") val id: Int, @SerializedName("music") val music: String?, @SerializedName("timelength") private val timelength: String?, @SerializedName("url") val url: String?, @SerializedName("isVip") private val vip: String?, @SerializedName("musicTitle") private val musicTitle: String?) {
    // A VIP template is flagged with "1".
    val isVip: Boolean
        get() = vip == "1"

    // The length in seconds, formatted as mm:ss.
    val timeString: String
        get() {
            // A null or non-numeric timelength, such as "abc", yields null here. The next two
            // lines turn that into 0 minutes and 0 seconds, so the result is "00:00" rather than
            // an exception.
            val length = if (timelength != null) timelength.toIntOrNull() else null
            val seconds = if (length != null) length % 60 else 0
            // Example: "125" gives 125 / 60 = 2 minutes and 125 % 60 = 5 seconds, which the
            // padding below renders as "02:05".
            val minutes = if (length != null) length / 60 else 0
            val secondsText: String
            if (seconds < 10) {
                secondsText = "0$seconds"
            } else {
                secondsText = seconds.toString()
            }

            val minutesText: String
            // Minutes are not capped at 59, so 6000 seconds shows as "100:00". Only values below
            // 10 get a leading zero.
            if(minutes < 10) {
                minutesText = "0$minutes"
            } else {
                minutesText = minutes.toString()
            }

            return "$minutesText:$secondsText"
        }
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is ClipsTemplate) {
                return false
            } else {
                val that = other
                // The raw vip string is compared, not isVip, so "0" and null count as different
                // even though both give isVip == false.
                return if (id == that.id && modelId == that.modelId && vip == that.vip && music == that.music && url == that.url && musicTitle == that.musicTitle && timelength == that.timelength) {
                    true
                } else {
                    false
                }
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = result * 31 + modelId
        // The hash mixes the same seven fields that equals compares, so equal instances always
        // hash alike. A null string adds 0 at its step.
        result = result * 31 + (vip?.hashCode() ?: 0)
        result = result * 31 + (music?.hashCode() ?: 0)
        result = result * 31 + (url?.hashCode() ?: 0)
        result = result * 31 + (musicTitle?.hashCode() ?: 0)
        result = result * 31 + (timelength?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("ClipsTemplate(id=").append(id).append(", modelId=").append(modelId).append(", isVip=").append(vip).append(", music=").append(music).append(", url=").append(url).append(", musicTitle=").append(
            musicTitle).append(", timeLength=")
        builder.append(timelength).append(")")
        return builder.toString()
    }


}

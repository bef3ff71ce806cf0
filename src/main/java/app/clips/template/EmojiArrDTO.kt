/*
 * Describes one emoji entry that Gson parses and that a multi-type list adapter displays, with
 * itemType choosing the view type. itemType and adSession are Transient, so Gson neither reads nor
 * writes them and their values come only from code. Equality, hashing and toString all cover all
 * nine fields, the transient ones included.
 */
package app.clips.template

import app.ad.manager.core.AdSession
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

class EmojiArrDTO : MultiItemEntity {
    @SerializedName("appid")
    private var appId: String? = null
    @SerializedName("cha")
    private var cha: String? = null
    @SerializedName("emojiName")
    var emojiName: String? = null
    @SerializedName("emojiUrl")
    var emojiUrl: String? = null
    @SerializedName("prjid")
    private var prjId: String? = null
    @SerializedName("title")
    private var title: String? = null
    @SerializedName("titleId")
    var titleId: String? = null
    @Transient
    override var itemType = 0

    @Transient
    var adSession: AdSession? = null
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is EmojiArrDTO) {
                return false
            } else {
                val that = other
                // Because itemType and adSession take part here, the same emoji with a different
                // view type or ad session compares unequal. That matters for any set or diff that
                // relies on equals.
                return if (appId == that.appId && cha == that.cha && emojiName == that.emojiName && emojiUrl == that.emojiUrl && prjId == that.prjId && title == that.title && titleId == that.titleId && itemType == that.itemType && adSession == that.adSession) {
                    true
                } else {
                    false
                }
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = appId?.hashCode() ?: 0
        result = result * 31 + (cha?.hashCode() ?: 0)
        result = result * 31 + (emojiName?.hashCode() ?: 0)
        result = result * 31 + (emojiUrl?.hashCode() ?: 0)
        result = result * 31 + (prjId?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (titleId?.hashCode() ?: 0)
        // itemType is already an Int, so it is added directly with no null check.
        result = result * 31 + itemType
        result = result * 31 + (adSession?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("EmojiArrDTO(appId=").append(appId).append(", cha=").append(cha).append(", emojiName=").append(emojiName).append(", emojiUrl=").append(emojiUrl).append(", prjId=").append(
            prjId).append(", title=").append(title).append(", titleId=")
        builder.append(titleId).append(", itemType=").append(itemType).append(", adSession=").append(adSession).append(")")
        return builder.toString()
    }
}

/*
 * Gson-mapped video template record holding media URLs and sizes, a like count, tag, resource and
 * zone fields. It serves as a MultiItemEntity whose itemType is fixed at construction. JSON keys
 * map through SerializedName, while transientInfo stays out of JSON. Parcelling carries only
 * itemType, so a parcelled copy keeps its item type but none of the data fields.
 */
package app.clips.template

import android.os.Parcel
import android.os.Parcelable
import app.ad.manager.core.AdSession
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * itemType is the value MultiItemEntity exposes; it is a val, so it cannot change after
 * construction.
 */
class VideoTemplate(override val itemType: Int) : MultiItemEntity, Parcelable {

    @SerializedName(value = "tempId")
    var tempId: String? = ""

    @SerializedName(value = "tempTitle")
    var tempTitle: String? = null

    @SerializedName(value = "type")
    var type: Int? = null

    @SerializedName(value = "des")
    var des: String? = ""

    @SerializedName(value = "imgUrl")
    var imgUrl: String? = null

    @SerializedName(value = "imgWidth")
    var imgWidth: Int = 0

    @SerializedName(value = "imgHeight")
    var imgHeight: Int = 0

    @SerializedName(value = "videoUrl")
    var videoUrl: String? = null

    @SerializedName(value = "videoWidth")
    var videoWidth: Int = 0

    @SerializedName(value = "videoHeight")
    var videoHeight: Int = 0

    @SerializedName(value = "likeCnt")
    var likeCnt: Int = 0

    @SerializedName(value = "tagId")
    var tagId: Int = 0

    @SerializedName(value = "tagText")
    var tagText: String? = null

    @SerializedName(value = "descText")
    var descText: String? = null

    @SerializedName(value = "vipTemp")
    var vipTemp: String? = null

    @SerializedName(value = "resUrl")
    var resUrl: String? = null

    @SerializedName(value = "resMd5")
    var resMd5: String? = null

    @SerializedName(value = "materialUrl")
    var materialUrl: String? = null

    @SerializedName(value = "zoneId")
    var zoneId: String? = ""

    @SerializedName(value = "zoneTitle")
    var zoneTitle: String? = ""

    @SerializedName(value = "plcolor")
    var plColor: String? = null

    @SerializedName(value = "microVideoUrl")
    var microVideoUrl: String? = null

    @SerializedName(value = "microVideoWidth")
    var microVideoWidth: Int = 0

    @SerializedName(value = "microVideoHeight")
    var microVideoHeight: Int = 0

    /**
     * Transient excludes this session from Gson, and writeToParcel does not carry it either, so it
     * lives only on the in-memory instance.
     */
    @Transient
    var transientInfo: AdSession? = null

    /**
     * Builds an instance with itemType 0, and the property initializers, such as the empty-string
     * defaults for tempId, des, zoneId and zoneTitle, still run.
     */
    constructor() : this(0)

    /**
     * Like count in units of ten thousand (one decimal, rounded half up) with a "w" suffix,
     * or the plain count when that rounds to zero.
     */
    fun formatLikeCount(): String? {
        // The count is divided by 10000 at scale 1, so 12345 gives "1.2" and "1.2w", 500 rounds up
        // to "0.1w", and 499 gives "0.0", which fails the check and returns "499". A negative
        // count also fails the check and comes back as its plain digits.
        val smallLikeCnt = BigDecimal(likeCnt.toString())
            .divide(BigDecimal(10000.toString()), 1, RoundingMode.HALF_UP).toString()
        // BigDecimal comparison ignores scale, so "0.0" counts as equal to zero here.
        if (BigDecimal(smallLikeCnt) > BigDecimal("0")) {
            return "${smallLikeCnt}w"
        }
        return likeCnt.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the item type is written to the parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
    }

    /**
     * Construct objects through the readInt of parcel
     */
    companion object CREATOR : Parcelable.Creator<VideoTemplate> {
        override fun createFromParcel(parcel: Parcel): VideoTemplate {
            // Every property other than itemType comes back at its initializer value, for example
            // likeCnt 0 and tempId "".
            return VideoTemplate(parcel.readInt())
        }

        override fun newArray(size: Int): Array<VideoTemplate?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // This lists only a subset of fields and omits vipTemp, materialUrl, the zone, colour and
        // micro-video fields and transientInfo. Only tempId is wrapped in quotes.
        return "VideoTemplate(tempId='$tempId', tempTitle=$tempTitle, type=$type, des=$des, imgUrl=$imgUrl, imgWidth=$imgWidth, imgHeight=$imgHeight, videoUrl=$videoUrl, videoWidth=$videoWidth, videoHeight=$videoHeight, likeCnt=$likeCnt, tagId=$tagId, tagText=$tagText, descText=$descText, resUrl=$resUrl, resMd5=$resMd5)"
    }
}

/*
 * Carries the texts and images of one popup as Gson-mapped strings and implements Parcelable so it
 * can travel in a Bundle or Intent. writeToParcel writes the eleven strings in constructor order,
 * and PopCreator.createFromParcel reads them back by position into the primary constructor, so the
 * two methods must keep the same order. The no-argument constructor gives an instance with every
 * field null. Equality and hashing cover all eleven fields.
 */
package app.clips.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

 class PopVo( @SerializedName("appid") private val appId: String?,  @SerializedName("img_url") private val imgUrl: String?,  @SerializedName("pageNum") val pageNum: String?,  @SerializedName("popName") val popName: String?,  @SerializedName("popbutton") val popButton: String?,  @SerializedName("popdesc") val popDesc: String?,  @SerializedName("poppic") val popPic: String?,  @SerializedName("popsign") val popSign: String?,  @SerializedName("poptemp") private val popTemp: String?,  @SerializedName("poptitle") private val popTitle: String?,  @SerializedName("tagid") private val tagId: String?) : Parcelable{
    /**
     * Gson uses a no-argument constructor when one exists and then sets fields reflectively, so
     * any key missing from the JSON stays null.
     */
    constructor() : this(null ,
            null ,
            null ,
            null ,
            null ,
            null ,
            null ,
            null ,
            null ,
            null ,
            null)

    /**
     * 0 means the parcel holds no file descriptors, which fits since only strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is PopVo) {
                return false
            } else {
                val that: PopVo = other
                // All eleven fields must match, private ones included, so two popups differing
                // only in tagId are unequal.
                if (this.appId == that.appId && this.imgUrl == that.imgUrl && this.pageNum == that.pageNum && this.popName == that.popName && this.popButton == that.popButton && this.popDesc == that.popDesc && this.popPic == that.popPic && this.popSign == that.popSign && this.popTemp == that.popTemp && this.popTitle == that.popTitle && this.tagId == that.tagId) {
                    return true
                }
                return false
            }
        }
        return true
    }


    override fun hashCode(): Int {
        // The hash uses the same fields in the same order as equals, keeping equal instances'
        // hashes equal. A null field adds 0.
        var result = this.appId?.hashCode() ?: 0
        result = result * 31 + (this.imgUrl?.hashCode() ?: 0)
        result = result * 31 + (this.pageNum?.hashCode() ?: 0)
        result = result * 31 + (this.popName?.hashCode() ?: 0)
        result = result * 31 + (this.popButton?.hashCode() ?: 0)
        result = result * 31 + (this.popDesc?.hashCode() ?: 0)
        result = result * 31 + (this.popPic?.hashCode() ?: 0)
        result = result * 31 + (this.popSign?.hashCode() ?: 0)
        result = result * 31 + (this.popTemp?.hashCode() ?: 0)
        result = result * 31 + (this.popTitle?.hashCode() ?: 0)
        result = result * 31 + (this.tagId?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("PopVo(appid=").append(this.appId).append(", imgUrl=").append(this.imgUrl).append(", pageNum=").append(this.pageNum).append(", popName=").append(this.popName).append(", popButton=").append(this.popButton).append(", popDesc=").append(this.popDesc).append(", popPic=").append(this.popPic).append(", popSign=").append(this.popSign).append(", popTemp=").append(this.popTemp).append(", popTitle=").append(this.popTitle).append(", tagId=")
        builder.append(this.tagId).append(")")
        return builder.toString()
    }

    /**
     * This order must match the reads in createFromParcel. writeString accepts null and readString
     * returns it as null, so absent fields survive the round trip. The flags argument i is
     * ignored.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(appId)
        parcel.writeString(imgUrl)
        parcel.writeString(pageNum)
        parcel.writeString(popName)
        parcel.writeString(popButton)
        parcel.writeString(popDesc)
        parcel.writeString(popPic)
        parcel.writeString(popSign)
        parcel.writeString(popTemp)
        parcel.writeString(popTitle)
        parcel.writeString(tagId)
    }

    companion object {
        /**
         * Android finds a Parcelable's creator through a static field named CREATOR. JvmField
         * makes it a real static field instead of a getter on the companion object.
         */
        @JvmField val CREATOR = PopCreator()
    }

    class PopCreator : Parcelable.Creator<PopVo> {
        override fun createFromParcel(parcel: Parcel): PopVo {
            // Kotlin evaluates arguments left to right, so each readString takes the next string
            // in write order: appId first and tagId last. Reordering either side shifts every
            // value into the wrong field.
            return PopVo(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<PopVo?> {
            return arrayOfNulls(size)
        }
    }
}

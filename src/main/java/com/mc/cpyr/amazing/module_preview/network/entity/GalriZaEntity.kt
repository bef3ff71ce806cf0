/*
 * Represents one entry of a multi-type list, holding media URLs, titles and ids alongside mutable
 * unlock, readiness and cell-size state. Parcelling is written by hand: writeToParcel emits the
 * constructor fields in declaration order, and CREATOR reads them back in that same order as
 * positional constructor arguments. Adding, removing or reordering a field therefore means
 * changing both methods together.
 */
package com.mc.cpyr.amazing.module_preview.network.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ad.manager.core.AdSession
import com.appkit.common.base.util.screen.ScreenUtils
import app.ui.helper.dpToPx
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * imageWidth defaults to half of the screen width left after 36dp, and imageHeight to that width
 * scaled 16:9 with integer division. For example, a 1080px screen at density 3 gives (1080 - 108)
 * / 2 = 486 and 486 * 16 / 9 = 864. A caller passing only imageWidth still gets a height derived
 * from it.
 */
@Keep
data class GalriZaEntity(
    override val  itemType : Int = 0,
    val aiImg: String = "",
    val aiTitle: String = "",
    var aiTitleTrans: String = "",
    val aiType: String = "",
    val aiVideo: String = "",
    val id: String = "",
    val isVip: String = "",
    val mid: String = "",
    val faceId: String = "",
    val actId: String = "",
    var unlockByVideo: Boolean = false,
    var isReady: Boolean = false,
    var imageWidth: Int = (ScreenUtils.getScreenWidth() - dpToPx(36f)) / 2,
    var imageHeight: Int = imageWidth * 16 / 9
) : Parcelable, MultiItemEntity{

    /**
     * Declared in the body, so it takes no part in equals, hashCode, copy or the parcel, and every
     * unparcelled instance starts with null.
     */
    @Transient
    var adSession: AdSession? = null

    /**
     * Only identifying and media fields are printed; aiTitleTrans, isReady, itemType and the image
     * size are left out.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("GalriZaEntity={")
            .append("aiImg:").append(aiImg)
            .append(", aiTitle:").append(aiTitle)
            .append(", aiType:").append(aiType)
            .append(", aiVideo:").append(aiVideo)
            .append(", id:").append(id)
            .append(", isVip:").append(isVip)
            .append(", mid:").append(mid)
            .append(", actId:").append(actId)
            .append(" ,faceId:").append(faceId)
            .append(", unlockByVideo:").append(unlockByVideo)
        sb.append('}')
        return sb.toString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
        parcel.writeString(aiImg)
        parcel.writeString(aiTitle)
        parcel.writeString(aiTitleTrans)
        parcel.writeString(aiType)
        parcel.writeString(aiVideo)
        parcel.writeString(id)
        parcel.writeString(isVip)
        parcel.writeString(mid)
        parcel.writeString(faceId)
        parcel.writeString(actId)
        // Booleans travel as 1 or 0 and are read back as non-zero checks.
        parcel.writeInt(if (unlockByVideo) 1 else 0)
        parcel.writeInt(if (isReady) 1 else 0)
        parcel.writeInt(imageWidth)
        parcel.writeInt(imageHeight)
    }

    companion object CREATOR : Parcelable.Creator<GalriZaEntity> {
        /**
         * Each readString()!! pairs with a non-null String written above, so reads must keep
         * writeToParcel's exact order.
         */
        override fun createFromParcel(parcel: Parcel): GalriZaEntity {
            return GalriZaEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GalriZaEntity?> = arrayOfNulls(size)

    }
}

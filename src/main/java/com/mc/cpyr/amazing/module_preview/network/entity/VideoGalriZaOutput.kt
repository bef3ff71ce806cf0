/*
 * Holds the fused video's URL as Gson reads it from the "videoUrl" field, and carries it across a
 * Parcel as a single nullable string.
 */
package com.mc.cpyr.amazing.module_preview.network.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The output of a finished fusion job: the fused video's address. */
@Keep
data class VideoGalriZaOutput(
    @SerializedName("videoUrl") @Expose val videoUrl: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
    }

    companion object CREATOR : Parcelable.Creator<VideoGalriZaOutput> {
        /**
         * Reads back the one string that writeToParcel wrote; a null URL stays null.
         */
        override fun createFromParcel(parcel: Parcel) = VideoGalriZaOutput(parcel.readString())

        override fun newArray(size: Int): Array<VideoGalriZaOutput?> = arrayOfNulls(size)
    }
}

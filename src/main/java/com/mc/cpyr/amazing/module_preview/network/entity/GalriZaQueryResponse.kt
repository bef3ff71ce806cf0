/*
 * Holds the reply to a job status query: Gson fills the status, request id and nested output from
 * the names given in @SerializedName. The object can also be passed as a Parcel. Parcelling writes
 * the two strings, then the nested output's own fields, and createFromParcel reads them back in
 * that same order.
 */
package com.mc.cpyr.amazing.module_preview.network.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class GalriZaQueryResponse(
    @SerializedName("jobStatus") @Expose val jobStatus: String,
    @SerializedName("requestId") @Expose val requestId: String,
    @SerializedName("videoGalriZaOutput") @Expose val videoGalriZaOutput: VideoGalriZaOutput,
) :Parcelable{
    /**
     * Prints under the label QueryVideoGalriZaJobResponse and embeds videoGalriZaOutput through
     * its own toString.
     */
    override fun toString(): String {
        return "QueryVideoGalriZaJobResponse{" +
                "JobStatus='" + jobStatus + '\'' +
                ", VideoGalriZaOutput=" + videoGalriZaOutput +
                ", RequestId='" + requestId + '\'' +
                '}'
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jobStatus)
        parcel.writeString(requestId)
        // Written inline without a class header, so createFromParcel must call
        // VideoGalriZaOutput.CREATOR directly at this same position.
        videoGalriZaOutput.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<GalriZaQueryResponse> {
        override fun createFromParcel(parcel: Parcel) = GalriZaQueryResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                VideoGalriZaOutput.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<GalriZaQueryResponse?> = arrayOfNulls(size)

    }
}

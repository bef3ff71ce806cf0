/*
 * Carries an optional PopVo and an optional VideoTemplate between Android components as a
 * Parcelable. writeToParcel writes a 1 or 0 presence flag before each field, followed by that
 * object's own parcel data when the flag is 1. createFromParcel reads the flags back in the same
 * order, PopVo first, so both methods must change together.
 */
package app.clips.template

import android.os.Parcel
import android.os.Parcelable

data class PhotoInfoEntity(
    @Transient
    var qpPopVo: PopVo? = null,
    @Transient
    var qpTempVo: VideoTemplate? = null
): Parcelable {

    companion object CREATOR : Parcelable.Creator<PhotoInfoEntity> {
        override fun createFromParcel(parcel: Parcel): PhotoInfoEntity {
            return PhotoInfoEntity(
                if (parcel.readInt() != 0){
                    PopVo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0){
                    VideoTemplate.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<PhotoInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (qpPopVo != null) {
            dest.writeInt(1)
            qpPopVo!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (qpTempVo != null) {
            dest.writeInt(1)
            qpTempVo!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}

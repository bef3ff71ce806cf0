/*
 * Gson-mapped result pairing a total count with a nullable ClipsTemplate list.
 */
package app.clips.template

import com.google.gson.annotations.SerializedName

data class ClipsListEntity(
    @SerializedName(value = "total")
    var total: Int = 0,
    @SerializedName(value = "tempArr")
    var tempArr: List<ClipsTemplate>?
)

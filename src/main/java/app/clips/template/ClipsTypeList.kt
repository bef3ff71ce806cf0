/*
 * Gson-mapped group: an id with a nullable list of ClipsChildType entries.
 */
package app.clips.template

import com.google.gson.annotations.SerializedName

data class ClipsTypeList(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("list")
    var list: List<ClipsChildType>?
)

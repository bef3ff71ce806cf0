/*
 * Gson-mapped model entry holding an id, a numeric type and an optional title.
 */
package app.clips.template

import com.google.gson.annotations.SerializedName

data class ClipsChildType(
    @SerializedName("modelId")
    var modelId: Int = 0,
    @SerializedName("modelType")
    var modelType: Int = 0,
    @SerializedName("modelTitle")
    var modelTitle: String?
)

package app.clips.template

import com.google.gson.annotations.SerializedName

/** One page of a list; [lastPage] is the number of the last page there is. */
class PageData<T>(
    @SerializedName("page") val page: Int = 1,
    @SerializedName("lastPage") val lastPage: Int = 1,
    @SerializedName("list") val list: List<T>? = null
)

package app.user.entity

import com.google.gson.annotations.SerializedName

/** An answer of the template backend: [code] 0 is success; [data] the payload. */
class BaseResponse<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("data") val data: T? = null
)

package app.faceapi.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A cloud API answer: its "Response" object. */
class JsonResponseModel<T : Any> {
    @SerializedName("Response")
    @Expose
    lateinit var response: T
}

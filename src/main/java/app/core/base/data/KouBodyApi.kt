package app.core.base.data

import app.data.Repository
import com.google.gson.Gson
import java.io.File
import java.util.Base64

/**
 * The body cutout of the picture-cutout service: [fetch] posts the picture at the given path,
 * Base64 encoded, to `https://cutout.example/body/cutout` and returns the answer, whose [Result.data]
 * is the cut-out picture in Base64; a failed call throws.
 */
class KouBodyApi private constructor() {

    class Result(private val data: String) {
        fun data() = data
    }

    fun fetch(path: String): Result {
        val image = Base64.getEncoder().encodeToString(File(path).readBytes())
        val text = Repository.post("${Repository.BASE_URL}/body/cutout", Gson().toJson(mapOf("image" to image)))
        return Gson().fromJson(text, Result::class.java)
    }

    companion object {
        val instance: KouBodyApi by lazy { KouBodyApi() }
    }
}

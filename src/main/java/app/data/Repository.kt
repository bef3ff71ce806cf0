package app.data

import app.data.model.CutoutRequest
import com.app.net.ApiHosts
import com.google.gson.Gson
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * The picture-cutout service. [cutout] posts the picture of [sourceId] (its file path), Base64
 * encoded, with the request's options to `https://cutout.example/face/cutout` (the setting
 * `api.hosts` can point the host elsewhere) and returns its answer; a failed call throws.
 */
class Repository private constructor() {

    class CutoutResult(val image: String)

    private val gson = Gson()

    fun cutout(sourceId: String, request: CutoutRequest): CutoutResult {
        val image = Base64.getEncoder().encodeToString(File(sourceId).readBytes())
        val body = gson.toJson(mapOf("image" to image, "cutout" to request.isCutout))
        return gson.fromJson(post("$BASE_URL/face/cutout", body), CutoutResult::class.java)
    }

    companion object {
        const val BASE_URL = "https://cutout.example"

        val instance: Repository by lazy { Repository() }

        /** Posts [json] to [url] and returns the answer's text; an answer other than 200 throws. */
        fun post(url: String, json: String): String {
            ApiHosts.ensureInit()
            val connection = URL(ApiHosts.resolve(url)).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 5000
                connection.readTimeout = 15000
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(json.toByteArray()) }
                return connection.inputStream.reader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
        }
    }
}

package app.preview.network.client

import com.app.net.ApiHosts
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaQueryResponse
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The face-fusion feature's client: the content backend (tags and template lists, host
 * `content.example`) and the face-fusion service (jobs, host `fusion.example`). The `api.hosts`
 * setting (see [ApiHosts]) points either host at another server.
 */
class PreviewApiClient private constructor() {

    companion object {
        private val client = PreviewApiClient()

        @JvmStatic
        fun instance() = client
    }

    private val service = PreviewService()

    fun previewService() = service

    /** A backend answer: [code] 0 is success; [data] the payload. */
    class Response<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

    /** One page of a template list; [lastPage] is the number of the last page there is. */
    class Page(val page: Int = 1, val lastPage: Int = 1, val list: List<GalriZaEntity>? = null)

    /** A submitted fusion job and the seconds it is expected to take. */
    class FusionJob(val jobId: String = "", val estimatedProcessTime: Float = 0f)

    /** The service refused a request ([errorCode] names why, e.g. InvalidParameterValue.NoFaceInPhoto). */
    class ServiceException(val errorCode: String, message: String, val requestId: String) : Exception(message)

    class PreviewService {
        private val gson = Gson()

        fun fetchTags(): Response<List<String>> =
            get("https://content.example/fusion/tags", object : TypeToken<Response<List<String>>>() {}.type)

        fun fetchFusionList(aiType: String, page: Int, pageSize: Int): Response<Page> = get(
            "https://content.example/fusion/list?aiType=${URLEncoder.encode(aiType, "UTF-8")}&page=$page&pageSize=$pageSize",
            object : TypeToken<Response<Page>>() {}.type
        )

        fun submitFusion(image: String, actId: String, mid: String, faceId: String): FusionJob {
            val body = JsonObject().apply {
                addProperty("image", image); addProperty("actId", actId)
                addProperty("mid", mid); addProperty("faceId", faceId)
            }
            return gson.fromJson(request("https://fusion.example/fusion/submit", gson.toJson(body)), FusionJob::class.java)
        }

        fun queryFusion(jobId: String): GalriZaQueryResponse = gson.fromJson(
            request("https://fusion.example/fusion/query?jobId=${URLEncoder.encode(jobId, "UTF-8")}", null),
            GalriZaQueryResponse::class.java
        )

        private fun <T> get(url: String, type: Type): T = gson.fromJson(request(url, null), type)

        private fun request(url: String, body: String?): String {
            val connection = URL(ApiHosts.resolve(url)).openConnection() as HttpURLConnection
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            try {
                if (body != null) {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    connection.outputStream.use { it.write(body.toByteArray()) }
                }
                if (connection.responseCode != 200) {
                    val text = connection.errorStream?.reader()?.use { it.readText() }.orEmpty()
                    val error = runCatching { gson.fromJson(text, JsonObject::class.java)?.getAsJsonObject("error") }.getOrNull()
                    throw ServiceException(
                        error?.get("code")?.asString ?: "HTTP${connection.responseCode}",
                        error?.get("message")?.asString ?: text,
                        error?.get("requestId")?.asString ?: ""
                    )
                }
                return connection.inputStream.reader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
        }
    }
}

/*
 * Stand-in for the face-fusion feature's two services, which cannot be had here: the content
 * backend (template tags and template lists, host content.example) and the face-fusion cloud
 * service (fusion jobs, host fusion.example). A small HTTP server on 127.0.0.1 over the catalogue
 * it is given; point the app's hosts at it with the `api.hosts` setting (see com.app.net.ApiHosts).
 * It cannot fuse faces: a job for a template of its catalogue ends with a copy of that template's
 * video as the fused video, which it then serves. It also stands in for the template content
 * backend (template lists, hot templates, search and recommended zones, paths /qp/...).
 */
package stubs.fusion

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * [catalogue] is a JSON document {"tags": [...], "templates": [{"aiType", "id", "aiTitle", "aiImg",
 * "aiVideo", "actId", "mid", "faceId", "isVip"}, ...]}; "$BASE" in it stands for this server's URL.
 * [files] are served at /files/<name>. The template backend reads "videoTemplates" (template
 * objects: "tempId", "tempTitle", "des", "imgUrl", "videoUrl", "likeCnt", "tagId", "tagText",
 * "zoneId", "zoneTitle"), "hotWords" ({"id", "name"}), "zones" ({"zoneId", "zoneTitle"}) and
 * "hotTagId" (the tag of the hot list).
 */
class FusionServer(catalogue: String, val files: MutableMap<String, ByteArray> = ConcurrentHashMap()) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val gson = Gson()
    private val document: JsonObject by lazy { gson.fromJson(catalogue.replace("\$BASE", url), JsonObject::class.java) }

    /** A fusion job: done once [readyAt] has passed; failed when its template is unknown. */
    private class Job(val template: JsonObject?, val readyAt: Long)

    private val jobs = ConcurrentHashMap<String, Job>()

    /** Seconds a job takes, as the service estimates it. */
    var processSeconds = 0.2f

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** The faces submitted so far (decoded JPEG bytes), newest last. */
    val faces = mutableListOf<ByteArray>()

    fun start(): FusionServer {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        when {
            path == "/fusion/tags" -> json(exchange, 200, ok(document.getAsJsonArray("tags")))
            path == "/fusion/list" -> list(exchange, query)
            path == "/fusion/submit" && exchange.requestMethod == "POST" -> submit(exchange)
            path == "/fusion/query" -> query(exchange, query["jobId"].orEmpty())
            path.startsWith("/qp/") -> templates(exchange, path.removePrefix("/qp/"), query)
            path.startsWith("/files/") -> files[path.removePrefix("/files/")]
                ?.let { send(exchange, 200, "application/octet-stream", it) }
                ?: send(exchange, 404, "text/plain", ByteArray(0))
            else -> send(exchange, 404, "text/plain", ByteArray(0))
        }
    }

    private fun list(exchange: HttpExchange, query: Map<String, String>) {
        val type = query["aiType"].orEmpty()
        val size = query["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 6
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val all = document.getAsJsonArray("templates").map { it.asJsonObject }.filter { it.get("aiType")?.asString == type }
        val rows = JsonArray().apply { all.drop((page - 1) * size).take(size).forEach { add(it) } }
        val data = JsonObject().apply {
            addProperty("page", page)
            addProperty("lastPage", maxOf(1, (all.size + size - 1) / size))
            add("list", rows)
        }
        json(exchange, 200, ok(data))
    }

    private fun templates(exchange: HttpExchange, name: String, query: Map<String, String>) {
        val all = document.getAsJsonArray("videoTemplates")?.map { it.asJsonObject }.orEmpty()
        val text = query["searchText"].orEmpty()
        val found = all.filter { text.isNotEmpty() && it.get("tempTitle")?.asString.orEmpty().contains(text) }
        val data: JsonElement = when (name) {
            "getQpTempList/v6" -> {
                val tag = query["tagId"]
                val rows = all.filter { tag == null || it.get("tagId")?.asString == tag }
                // type 2: the hot list, most liked first
                page(if (query["type"] == "2") rows.sortedByDescending { it.get("likeCnt")?.asInt ?: 0 } else rows, query)
                    .apply { addProperty("tagId", tag ?: document.get("hotTagId")?.asString) }
            }
            "searchWrod/v6" -> JsonArray().apply {
                found.forEach { t ->
                    add(JsonObject().apply {
                        add("id", t.get("tempId")); addProperty("searchName", text)
                        add("tempTitle", t.get("tempTitle")); add("describe", t.get("des"))
                    })
                }
            }
            "getQpHotSearch/v6" -> document.getAsJsonArray("hotWords") ?: JsonArray()
            "search/v6" -> page(found, query).getAsJsonArray("list")
            "getQpRecommendZoneInfo/v6" -> page(all.filter { it.get("zoneId")?.asString == query["zoneId"] }, query)
            "getQpRecommendZone/v6" -> page(document.getAsJsonArray("zones")?.toList().orEmpty(), query)
            else -> return send(exchange, 404, "text/plain", ByteArray(0))
        }
        json(exchange, 200, ok(data))
    }

    /** Page "page" (from 1) of "pageSize" rows (default 6) of [rows]: {page, lastPage, list}. */
    private fun page(rows: List<JsonElement>, query: Map<String, String>): JsonObject {
        val size = query["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 6
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return JsonObject().apply {
            addProperty("page", page)
            addProperty("lastPage", maxOf(1, (rows.size + size - 1) / size))
            add("list", JsonArray().apply { rows.drop((page - 1) * size).take(size).forEach { add(it) } })
        }
    }

    private fun submit(exchange: HttpExchange) {
        val body = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
        val image = runCatching { Base64.getDecoder().decode(body.get("image").asString) }.getOrNull()
        // a face photo must at least be a JPEG picture
        if (image == null || image.size < 4 || image[0] != 0xFF.toByte() || image[1] != 0xD8.toByte()) {
            val error = JsonObject().apply {
                add("error", JsonObject().apply {
                    addProperty("code", "InvalidParameterValue.NoFaceInPhoto")
                    addProperty("message", "no face in the photo")
                    addProperty("requestId", "req-${jobs.size}")
                })
            }
            return json(exchange, 400, error)
        }
        synchronized(faces) { faces.add(image) }
        val actId = body.get("actId")?.asString
        val template = document.getAsJsonArray("templates").map { it.asJsonObject }.firstOrNull { it.get("actId")?.asString == actId }
        val jobId = "job-${jobs.size + 1}"
        jobs[jobId] = Job(template, System.currentTimeMillis() + (processSeconds * 1000).toLong())
        json(exchange, 200, JsonObject().apply {
            addProperty("jobId", jobId)
            addProperty("estimatedProcessTime", processSeconds)
        })
    }

    private fun query(exchange: HttpExchange, jobId: String) {
        val job = jobs[jobId] ?: return json(exchange, 404, JsonObject())
        val answer = JsonObject().apply { addProperty("requestId", "req-$jobId") }
        val output = JsonObject()
        when {
            job.template == null -> answer.addProperty("jobStatus", "处理失败")
            System.currentTimeMillis() < job.readyAt -> answer.addProperty("jobStatus", "处理中")
            else -> {
                val video = job.template.get("aiVideo").asString.substringAfter("/files/")
                files["fused-$jobId.mp4"] = files[video] ?: ByteArray(0)
                answer.addProperty("jobStatus", "处理成功")
                output.addProperty("videoUrl", "$url/files/fused-$jobId.mp4")
            }
        }
        answer.add("videoGalriZaOutput", output)
        json(exchange, 200, answer)
    }

    private fun ok(data: JsonElement) = JsonObject().apply { addProperty("code", 0); add("data", data) }

    private fun json(exchange: HttpExchange, status: Int, body: JsonObject) =
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.write(body)
    }
}

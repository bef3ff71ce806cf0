/*
 * Stand-in for the cloud face-effect service (face transform: age change, gender swap, cartoon
 * face), which cannot be had here: a small HTTP server on 127.0.0.1 that takes the service's
 * requests (JSON with the picture in base64, the action in the X-TC-Action header) and answers
 * the given picture transformed simply: an age change fades it to grey as the age grows, a gender
 * swap tints it blue (male) or pink (female), a cartoon face reduces its colours. A picture it
 * cannot read, or an unknown action, gets the service's error answer. Point the app at it with the
 * `api.hosts` setting (host ft.tencentcloudapi.com, see com.app.net.ApiHosts).
 */
package stubs.face

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.Collections
import java.util.UUID
import javax.imageio.ImageIO

class FaceEffectServer {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to point the service's host at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** The actions asked for, in order. */
    val actions: MutableList<String> = Collections.synchronizedList(mutableListOf())

    fun start(): FaceEffectServer {
        server.createContext("/") { exchange ->
            exchange.use {
                val action = it.requestHeaders.getFirst("X-TC-Action").orEmpty()
                actions += action
                val request = JsonParser.parseString(it.requestBody.readBytes().decodeToString()).asJsonObject
                val body = answer(action, request).toString().toByteArray()
                it.responseHeaders.add("Content-Type", "application/json")
                it.sendResponseHeaders(200, body.size.toLong())
                it.responseBody.write(body)
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun answer(action: String, request: JsonObject): JsonObject {
        val response = JsonObject().apply { addProperty("RequestId", UUID.randomUUID().toString()) }
        val picture = runCatching {
            ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(request.get("Image").asString)))
        }.getOrNull()
        val transform: ((Int, Int, Int) -> Int)? = when (action) {
            "ChangeAgePic" -> {
                val age = request.getAsJsonArray("AgeInfos")[0].asJsonObject.get("Age").asInt.coerceIn(0, 100)
                val fade: (Int, Int, Int) -> Int = { r, g, b ->
                    val grey = (r + g + b) / 3
                    rgb(mix(r, grey, age), mix(g, grey, age), mix(b, grey, age))
                }
                fade
            }
            "SwapGenderPic" -> {
                val male = request.getAsJsonArray("GenderInfos")[0].asJsonObject.get("Gender").asInt == 1
                val tint: (Int, Int, Int) -> Int = { r, g, b ->
                    if (male) rgb(mix(r, 0, 30), g, mix(b, 255, 30)) else rgb(mix(r, 255, 30), mix(g, 105, 30), mix(b, 180, 30))
                }
                tint
            }
            "FaceCartoonPic" -> { r: Int, g: Int, b: Int -> rgb(r / 64 * 85, g / 64 * 85, b / 64 * 85) }
            else -> null
        }
        when {
            transform == null -> response.add("Error", error("InvalidAction", "no action $action"))
            picture == null -> response.add("Error", error("FailedOperation.ImageDecodeFailed", "cannot read the picture"))
            else -> {
                val out = BufferedImage(picture.width, picture.height, BufferedImage.TYPE_INT_RGB)
                for (y in 0 until picture.height) for (x in 0 until picture.width) {
                    val c = picture.getRGB(x, y)
                    out.setRGB(x, y, transform(c shr 16 and 0xff, c shr 8 and 0xff, c and 0xff))
                }
                val png = ByteArrayOutputStream().also { ImageIO.write(out, "png", it) }.toByteArray()
                response.addProperty("ResultImage", Base64.getEncoder().encodeToString(png))
            }
        }
        return JsonObject().apply { add("Response", response) }
    }

    private fun mix(from: Int, to: Int, percent: Int) = from + (to - from) * percent / 100

    private fun rgb(r: Int, g: Int, b: Int) = (r shl 16) or (g shl 8) or b

    private fun error(code: String, message: String) = JsonObject().apply {
        addProperty("Code", code)
        addProperty("Message", message)
    }
}

/*
 * Stand-in for the picture-cutout (segmentation) service, which cannot be had here: a small HTTP
 * server on 127.0.0.1 that cuts out in the plainest way: it takes the colour that most of the
 * picture's border has as the background and makes every pixel of that colour transparent.
 * `/face/cutout` answers `{"image": base64 PNG}`, cropped to what is kept (the picture as it is
 * when the request's `cutout` is false); `/body/cutout` answers `{"data": base64 PNG}` at full size.
 * A picture it cannot read gets an error answer (status 400). Point the app at it with the
 * `api.hosts` setting (host cutout.example, see com.app.net.ApiHosts).
 */
package stubs.cutout

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import javax.imageio.ImageIO

class CutoutServer {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to point the service's host at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): CutoutServer {
        for (kind in listOf("face", "body")) server.createContext("/$kind/cutout") { exchange ->
            exchange.use {
                val request = JsonParser.parseString(it.requestBody.readBytes().decodeToString()).asJsonObject
                val picture = runCatching {
                    ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(request.get("image").asString)))
                }.getOrNull()
                val answer = JsonObject()
                val status = if (picture == null) {
                    answer.addProperty("message", "cannot read the picture")
                    400
                } else {
                    val face = kind == "face"
                    val out = if (face && request.get("cutout")?.asBoolean != true) picture else cutout(picture, crop = face)
                    val png = ByteArrayOutputStream().also { o -> ImageIO.write(out, "png", o) }.toByteArray()
                    answer.addProperty(if (face) "image" else "data", Base64.getEncoder().encodeToString(png))
                    200
                }
                val body = answer.toString().toByteArray()
                it.responseHeaders.add("Content-Type", "application/json")
                it.sendResponseHeaders(status, body.size.toLong())
                it.responseBody.write(body)
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun cutout(picture: BufferedImage, crop: Boolean): BufferedImage {
        val w = picture.width
        val h = picture.height
        val border = (0 until w).flatMap { listOf(it to 0, it to h - 1) } + (0 until h).flatMap { listOf(0 to it, w - 1 to it) }
        val background = border.groupingBy { (x, y) -> picture.getRGB(x, y) and 0xffffff }.eachCount().maxByOrNull { it.value }!!.key
        val out = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        var left = w; var top = h; var right = -1; var bottom = -1
        for (y in 0 until h) for (x in 0 until w) {
            val rgb = picture.getRGB(x, y) and 0xffffff
            if (rgb == background) continue
            out.setRGB(x, y, rgb or (0xff shl 24))
            left = minOf(left, x); top = minOf(top, y); right = maxOf(right, x); bottom = maxOf(bottom, y)
        }
        return if (crop && right >= 0) out.getSubimage(left, top, right - left + 1, bottom - top + 1) else out
    }
}

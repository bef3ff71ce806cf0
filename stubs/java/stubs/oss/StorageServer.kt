/*
 * Stand-in for the app's file storage (object storage at host oss.example), which cannot be had
 * here: a small HTTP server on 127.0.0.1 that keeps each file PUT to a path and serves it back at
 * the same path. Point the host at it with the `api.hosts` setting (see com.app.net.ApiHosts).
 */
package stubs.oss

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class StorageServer {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The files stored so far, by path (e.g. "/app.main/1700000000000-output.mp4"). */
    val files = ConcurrentHashMap<String, ByteArray>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): StorageServer {
        server.createContext("/") { exchange ->
            exchange.use {
                val path = it.requestURI.path
                when (it.requestMethod) {
                    "PUT" -> {
                        files[path] = it.requestBody.readBytes()
                        it.sendResponseHeaders(200, -1)
                    }
                    "GET" -> {
                        val body = files[path]
                        if (body == null || body.isEmpty()) {
                            it.sendResponseHeaders(if (body == null) 404 else 200, -1)
                        } else {
                            it.sendResponseHeaders(200, body.size.toLong())
                            it.responseBody.write(body)
                        }
                    }
                    else -> it.sendResponseHeaders(405, -1)
                }
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)
}

/*
 * Stand-in for the app's config server, which cannot be had here: a small HTTP server on
 * 127.0.0.1 that answers GET with the config document it is given (the JSON that
 * com.app.kits.main.MainViewModel reads). Point the app at it with the `api.hosts` setting
 * (see com.app.net.ApiHosts).
 */
package stubs.config

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class ConfigServer(private val config: String) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to point a host at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): ConfigServer {
        server.createContext("/") { exchange ->
            exchange.use {
                if (it.requestMethod != "GET") {
                    it.sendResponseHeaders(405, -1)
                } else {
                    val body = config.toByteArray()
                    it.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                    it.sendResponseHeaders(200, body.size.toLong())
                    it.responseBody.write(body)
                }
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)
}

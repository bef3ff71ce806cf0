/*
 * Stand-in for the app's sign-in service (phone number + SMS code login, logout, account
 * deletion), which cannot be had here: a small HTTP server on 127.0.0.1. It sends no SMS: it
 * issues a random six-digit code per phone number, which [issuedCode] shows in place of the
 * message, and accepts only that code, once. It grants no VIP. Point the app's host
 * `user.app.example` at it with the `api.hosts` setting (see com.app.net.ApiHosts).
 */
package stubs.user

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class UserServer {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val random = SecureRandom()
    private val gson = Gson()
    private val codes = ConcurrentHashMap<String, String>()
    private val users = ConcurrentHashMap<String, Map<String, Any?>>()
    private val tokens = ConcurrentHashMap<String, String>()

    /** The base URL to point the host at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** The code last sent to [phone] and not used yet: what its SMS would say. */
    fun issuedCode(phone: String): String? = codes[phone]

    fun hasAccount(phone: String): Boolean = users.containsKey(phone)

    fun hasSession(token: String): Boolean = tokens.containsKey(token)

    fun start(): UserServer {
        server.createContext("/user/") { exchange ->
            exchange.use {
                val form = it.requestBody.reader().readText().split('&').filter { pair -> '=' in pair }
                    .associate { pair -> pair.substringBefore('=') to URLDecoder.decode(pair.substringAfter('='), "UTF-8") }
                val reply = when (it.requestURI.path) {
                    "/user/code" -> sendCode(form["mobile"].orEmpty())
                    "/user/login" -> login(form)
                    "/user/logout" -> if (tokens.remove(form["token"].orEmpty()) != null) ok() else fail(3, "未登录")
                    "/user/delete" -> delete(form["token"].orEmpty())
                    else -> null
                }
                if (it.requestMethod != "POST" || reply == null) {
                    it.sendResponseHeaders(404, -1)
                } else {
                    val body = gson.toJson(reply).toByteArray()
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

    private fun sendCode(phone: String): Map<String, Any?> {
        if (!phone.matches(Regex("1\\d{10}"))) return fail(1, "请输入正确的手机号")
        codes[phone] = "%06d".format(random.nextInt(1_000_000))
        return ok()
    }

    private fun login(form: Map<String, String>): Map<String, Any?> {
        if (form["type"] != "phone") return fail(1, "不支持的登录方式")
        val phone = form["mobile"].orEmpty()
        val issued = codes[phone] ?: return fail(2, "请先获取验证码")
        if (form["code"] != issued) return fail(2, "验证码错误")
        codes.remove(phone)
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        val user = users.compute(phone) { _, old ->
            (old ?: mapOf("userId" to UUID.randomUUID().toString(), "phone" to phone, "creatTime" to now,
                "vipmember" to 0, "loginDay" to 0)) + ("loginDate" to now)
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = phone
        return ok(mapOf("token" to token, "user" to user))
    }

    private fun delete(token: String): Map<String, Any?> {
        val phone = tokens[token] ?: return fail(3, "未登录")
        users.remove(phone)
        tokens.values.removeAll { it == phone }
        return ok()
    }

    private fun ok(data: Any? = null) = mapOf("code" to 0, "msg" to "ok", "data" to data)

    private fun fail(code: Int, msg: String) = mapOf("code" to code, "msg" to msg)
}

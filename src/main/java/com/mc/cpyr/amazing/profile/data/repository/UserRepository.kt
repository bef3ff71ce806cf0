package com.mc.cpyr.amazing.profile.data.repository

import app.user.entity.UserEntity
import com.app.net.ApiHosts
import com.common.lib.core.biz.result.RequestResult
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.mc.cpyr.amazing.profile.manager.UserManager
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * The sign-in service: SMS codes, phone login, logout and account deletion. Each call is one form
 * POST to `https://user.app.example/user/<action>` (the setting `api.hosts` can point the host
 * elsewhere), answered with `{code, msg, data}` where code 0 is success. Calls go out one at a
 * time, in the order they are collected.
 */
class UserRepository private constructor() {

    private class Reply(val code: Int, val msg: String?, val data: JsonElement?)

    private class LoginData(val token: String, val user: UserEntity)

    private val gson = Gson()

    private val serial = Executors.newSingleThreadExecutor { Thread(it, "user-service").apply { isDaemon = true } }
        .asCoroutineDispatcher()

    /** Asks the service to send a login code to [mobile]. */
    fun getCode(mobile: String): Flow<RequestResult> = call("code", "mobile" to mobile)

    /** Logs in by [path] ("phone": [mobile] and its SMS [code]); success makes the user current. */
    fun login(
        path: String, openid: String?, wxName: String?, wxIcon: String?, mobile: String, code: String
    ): Flow<RequestResult> = call(
        "login", "type" to path, "openid" to openid, "wxName" to wxName, "wxIcon" to wxIcon,
        "mobile" to mobile, "code" to code
    ).onEach {
        if (it is RequestResult.Success) {
            val data = gson.fromJson(it.data as JsonElement, LoginData::class.java)
            UserManager.update(data.user, data.token)
        }
    }

    /** Ends the session of [token] at the service. */
    fun logout(token: String): Flow<RequestResult> = call("logout", "token" to token)

    /** Deletes the account that [token] is signed in to. */
    fun deleteAccount(token: String): Flow<RequestResult> = call("delete", "token" to token)

    private fun call(action: String, vararg params: Pair<String, String?>): Flow<RequestResult> =
        flow { emit(post(action, params)) }.flowOn(serial)

    private fun post(action: String, params: Array<out Pair<String, String?>>): RequestResult = try {
        ApiHosts.ensureInit()
        val connection = URL(ApiHosts.resolve("$BASE_URL/user/$action")).openConnection() as HttpURLConnection
        val text = try {
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            val form = params.filter { it.second != null }
                .joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }
            connection.outputStream.use { it.write(form.toByteArray()) }
            connection.inputStream.reader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
        val reply = gson.fromJson(text, Reply::class.java)
        if (reply.code == 0) RequestResult.Success(reply.data) else RequestResult.Failure(reply.msg ?: "请求失败")
    } catch (e: Exception) {
        RequestResult.Failure("网络异常，请稍后重试")
    }

    companion object {
        private const val BASE_URL = "https://user.app.example"

        val instance: UserRepository by lazy { UserRepository() }
    }
}

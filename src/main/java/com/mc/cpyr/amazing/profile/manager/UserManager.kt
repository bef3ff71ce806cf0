package com.mc.cpyr.amazing.profile.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.storage.KeyValueStore
import app.user.entity.UserEntity
import com.google.gson.Gson

/** The signed-in user and the token of the session, kept across starts; null when signed out. */
object UserManager {

    private const val KEY_USER = "user_info"
    private const val KEY_TOKEN = "user_token"

    private val gson = Gson()

    private val store get() = KeyValueStore.create("profile:user")

    private val user = MutableLiveData<UserEntity?>(
        store.decodeString(KEY_USER, null)?.let { gson.fromJson(it, UserEntity::class.java) })

    val userInfo: LiveData<UserEntity?> get() = user

    val token: String? get() = store.decodeString(KEY_TOKEN, null)

    /** Makes [entity] the signed-in user of the session [token]. Main thread only. */
    fun update(entity: UserEntity, token: String) {
        store.encode(KEY_USER, gson.toJson(entity))
        store.encode(KEY_TOKEN, token)
        user.value = entity
    }

    /** Forgets the user and the session. Main thread only. */
    fun clear() {
        store.removeValueForKey(KEY_USER)
        store.removeValueForKey(KEY_TOKEN)
        user.value = null
    }
}

/*
 * Wraps one private SharedPreferences file, "preferences_bal_sdk", behind a single lazily created
 * instance, and the companion shortcuts all go through that instance. setup(context) must run
 * before any read or write, because every method reaches the lateinit sp field and throws
 * UninitializedPropertyAccessException until then. Objects are stored as Gson JSON strings and
 * read back by class, with null for a missing value.
 */
package com.talvafen.commons.managers

import android.content.Context
import android.content.SharedPreferences
import com.talvafen.commons.db.Album
import com.google.gson.Gson

class BALSharedPreferencesManager private constructor() {

    /**
     * Assigned only by setup, so any access before that throws.
     */
    lateinit var sp: SharedPreferences

    fun setup(context: Context) {
        sp = context.getSharedPreferences("preferences_bal_sdk", Context.MODE_PRIVATE)
    }

    fun saveBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    /**
     * The instance is lazily initialized.
     */
    private object InstanceHolder {
        val INSTANCE = BALSharedPreferencesManager()
    }

    /**
     * A missing key counts as a guest, so a fresh install reports true until something writes
     * false.
     */
    fun isUserGuest() = sp.getBoolean("login_guest_user", true)

    /**
     * Both prompt flags are read first, then the file is wiped synchronously with commit, then the
     * flags are written back. Clearing therefore keeps whether those prompts were already handled,
     * and absent flags come back as false.
     */
    fun clear() {
        val askNotif = instance.sp.getBoolean("ask_notification", false)
        val askAgeVerification = instance.sp.getBoolean("ask_age_verification", false)
       sp.edit().clear().commit()
        applyBoolean("ask_notification", askNotif)
        applyBoolean("ask_age_verification", askAgeVerification)

    }

    fun edit(): SharedPreferences.Editor = sp.edit()


    companion object {
        // Resolves to the InstanceHolder object, so the manager is built once, on first access.
        private val instanceLazy = lazy { InstanceHolder.INSTANCE }

        /**
         * The getter is renamed on the JVM so that getInstance() can exist beside it; Kotlin
         * callers use either form.
         */
        @get:JvmName("instance")
        val instance: BALSharedPreferencesManager by instanceLazy

        fun getInstance(): BALSharedPreferencesManager = instance

        /**
         * Reads a string; a missing key gives defValue.
         */
        fun getString(key: String, defValue: String): String =
            instance.sp.getString(key, defValue) ?: defValue

        fun getBoolean(key: String, defValue: Boolean): Boolean =
            instance.sp.getBoolean(key, defValue)

        /**
         * Same as getString(key, defValue).
         */
        fun read(key: String, defValue: String): String = getString(key, defValue)

        /**
         * Same as getString(key, defValue).
         */
        fun getSharedString(key: String, defValue: String): String = getString(key, defValue)

        /**
         * Same as getString(key, defValue).
         */
        fun getPreference(key: String, defValue: String): String = getString(key, defValue)

        fun applyInt(key: String, value: Int) {
            instance.edit().putInt(key, value).apply()
        }

        fun applyLong(key: String, value: Long) {
            instance.edit().putLong(key, value).apply()
        }

        fun applyBoolean(key: String, value: Boolean) {
            instance.edit().putBoolean(key, value).apply()
        }

        fun applyString(key: String, value: String) {
            instance.edit().putString(key, value).apply()
        }

        private val gsonLazy = lazy {
            createGson()
        }

        private fun createGson(): Gson {
            return Gson()
        }

        // One Gson, built on first use and shared by applyObject and getObject.
        val gson: Gson by gsonLazy

        fun applyObject(key: String, obj: Any) {
            applyString(key, gson.toJson(obj))
        }

        // Reified so that T's class reaches Gson; a missing key or any exception while parsing
        // gives null instead of throwing.
        inline fun <reified T> getObject(key: String): T? {
            val json = instance.sp.getString(key, null) ?: return null
            return try {
                gson.fromJson(json, T::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun applyString(key: String, value: String) {
        instance.edit().putString(key, value).apply()
    }

    fun getLastSavedAlbumForAudioGroup(audioGroup: Int): Album? {
        // The key ends in the group number, so group 3 reads "gsonCurrentLiveStreamSelected3"; an
        // absent key gives the empty default and a null result.
        val gsonCurrentAudioSelected = instance.sp.getString("gsonCurrentLiveStreamSelected$audioGroup", "")

        if (gsonCurrentAudioSelected.isNullOrEmpty()) return null

        val gson = Gson()

        val currentLiveStreamSelected = gson.fromJson<Album>(
            gsonCurrentAudioSelected,
            Album::class.java
        )

        return currentLiveStreamSelected
    }

    /**
     * A missing key reads as the empty string.
     */
    fun getString(key: String): String {
        return sp.getString(key, "") ?: ""
    }

    fun getString(key: String, defValue: String): String {
        return sp.getString(key, defValue) ?: defValue
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)
}

/*
 * Keeps the logged-in user as JSON under "user_data" and the login type as a plain string, both in
 * the shared preferences singleton. The user getter parses the stored JSON again on every access.
 */
package com.talvafen.commons.managers

import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.google.gson.Gson

object UserManager {

    const val USER_DATA = "user_data"
    const val LOGIN_TYPE = "login_type"

    val gson = Gson()

    fun saveUser(user: LoginUserDataResponse) {

        BALSharedPreferencesManager.applyObject(USER_DATA, user)
    }

    fun saveLoginType(loginType: String) {
        BALSharedPreferencesManager.applyString(LOGIN_TYPE, loginType)
    }

    val user: LoginUserDataResponse?
        get() = BALSharedPreferencesManager.getObject<LoginUserDataResponse>(USER_DATA)

    fun getLoginType(): String {
        // Returns the empty string when no login type was saved.
        return BALSharedPreferencesManager.instance.getString(LOGIN_TYPE)
    }
}

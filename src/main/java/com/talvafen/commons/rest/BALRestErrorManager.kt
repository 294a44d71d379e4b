/*
 * Turns failed Retrofit responses into user-facing messages and error checks, held in one lazily
 * created shared instance. init must supply a Context before handleError or handleDefaultError
 * runs, because both read the lateinit context for dialogs and strings. Error bodies are parsed
 * with Gson into BALErrorResponse or BALTokenErrorResponse. Parse failures are logged and treated
 * as no match.
 */
package com.talvafen.commons.rest

import android.annotation.SuppressLint
import android.content.Context

import com.talvafen.commons.R
import com.talvafen.commons.utils.BALConnectivityUtils
import com.talvafen.commons.utils.BALDialogUtils
import com.google.gson.Gson

import retrofit2.Response

import timber.log.Timber

class BALRestErrorManager {

    companion object {
        private val lazyInstance = lazy { InstanceHolder.manager }

        /**
         * The getter is renamed on the JVM so that getInstance() can exist beside it.
         */
        @get:JvmName("instance")
        val instance: BALRestErrorManager by lazyInstance

        fun getInstance(): BALRestErrorManager = instance
    }

    private object InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        val manager = BALRestErrorManager()
    }

    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context
    }

    /**
     * Example: the body {"errors":["Bad input"]} while online shows a dialog with Bad input and
     * returns it. A null first entry returns an empty string. An empty list with status 429
     * returns the generic string without a dialog. Anything else goes to handleDefaultError.
     */
    fun <T> handleError(response: Response<T>?, shouldShowDialog: Boolean = true): String {
        if (response != null) {
            try {
                Gson()
                    .fromJson(
                        response.errorBody()?.charStream(), BALErrorResponse::class.java
                    )?.apply {
                        if (errors?.isNotEmpty() == true) {
                            val error = errors[0] ?: ""

                            val internetAvailable = BALConnectivityUtils.isInternetAvailable(context)
                            // Without connectivity the dialog is skipped, but the server message
                            // is still returned.
                            if (shouldShowDialog && internetAvailable) {
                                BALDialogUtils.showDialog(
                                    context = context,
                                    title = context.getString(R.string.somethingWentWrong),
                                    message = error
                                )
                            }

                            return error
                        } else {
                            if (response.code() == 429) {
                                return context.getString(R.string.somethingWentWrong)
                            }
                        }
                    }
            } catch (e: Exception) {
                // Any exception here, from parsing or from showing the dialog, falls through to
                // the default error below.
                Timber.e(e)
            }
        }
        return handleDefaultError(shouldShowDialog)
    }

    fun handleDefaultError(showDialog: Boolean = true): String {
        if (showDialog) {
            BALDialogUtils.showDefaultErrorDialog(context)
        }

        return ""
    }

    fun <T> isErrorUserNotFound(response: Response<T>?) =
        if (response == null) false
        else try {
            Gson()
                .fromJson(
                    response.errorBody()?.charStream(),
                    BALErrorResponse::class.java
                )?.run {
                    // Matches whole entries only and is case-sensitive, so user_not_found and user
                    // not found are the only two accepted forms.
                    if (errors?.isNotEmpty() == true)
                        if (
                            (errors.contains("user_not_found")) ||
                            (errors.contains("user not found"))
                        ) true
                        else false
                    else false
                } ?: false
        } catch (e: Exception) {
            Timber.e(e)
            false
        }

    fun <T> isErrorToken(response: Response<T>?) =
        if (response == null) false
        else try {
            Gson()
                .fromJson(
                    response.errorBody()?.charStream(),
                    BALTokenErrorResponse::class.java
                )?.run {
                    if (messages?.isNotEmpty() == true)
                        // Only the first message counts; a missing tokenClass becomes an empty
                        // string and so yields false.
                        if (messages[0]?.tokenClass ?: "" == "AccessToken") true
                        else false
                    else false
                } ?: false
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
}

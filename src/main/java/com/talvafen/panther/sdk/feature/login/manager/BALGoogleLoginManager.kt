/*
 * Wraps Google Sign-In in one process-wide instance reached through getInstance. The sign-in
 * client is created lazily and cached once a player activity exists. The result of the sign-in
 * activity is passed to buildGoogleAccount, which stores the account in gAccount. signOut and
 * revokeAccess act on the client when one can be built, and both always clear gAccount.
 */
package com.talvafen.panther.sdk.feature.login.manager

import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.result.ActivityResult
import com.talvafen.panther.sdk.BALPlayerApplication
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import timber.log.Timber

/**
 * Google Sign-In for the login screen. The client is built on first use from the running player
 * activity; the ID token the backend needs is requested with the app's "default_web_client_id"
 * string resource (written by the google-services plugin) when the app has one.
 */
class BALGoogleLoginManager private constructor() {

    /**
     * The signed-in account from the last [buildGoogleAccount], null when sign-in failed.
     */
    var gAccount: GoogleSignInAccount? = null
        private set

    private var client: GoogleSignInClient? = null

    /**
     * Null while no activity is running (the client needs a context).
     */
    val mGoogleSignInClient: GoogleSignInClient?
        get() {
            // The client is cached after the first successful build. While no activity is running
            // nothing is cached, so a later read tries again.
            client?.let { return it }
            val context = BALPlayerApplication.balPlayerActivity?.applicationContext ?: return null
            return GoogleSignIn.getClient(context, signInOptions(context)).also { client = it }
        }

    /**
     * Reads the account out of the sign-in activity's result.
     */
    fun buildGoogleAccount(result: ActivityResult) {
        gAccount = try {
            // getResult throws the ApiException carried by a failed task. In that case the status
            // code is logged and gAccount becomes null, replacing any earlier account.
            GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
        } catch (e: ApiException) {
            Timber.e(e, "Google sign-in failed, status %d", e.statusCode)
            null
        }
    }

    fun signOut() {
        mGoogleSignInClient?.signOut()
        // The account is cleared even when no client could be built.
        gAccount = null
    }

    /**
     * Disconnects the app from the Google account, so the next sign-in asks for consent again.
     */
    fun revokeAccess() {
        mGoogleSignInClient?.revokeAccess()
        gAccount = null
    }

    @SuppressLint("DiscouragedApi")
    private fun signInOptions(context: Context): GoogleSignInOptions {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
        // getIdentifier returns 0 when the app defines no string of that name. Looking it up by
        // name lets the options build without it.
        val clientIdRes = context.resources.getIdentifier("default_web_client_id", "string", context.packageName)
        if (clientIdRes != 0) {
            builder.requestIdToken(context.getString(clientIdRes))
        } else {
            Timber.w("No default_web_client_id resource: Google sign-in gives no ID token")
        }
        return builder.build()
    }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val shared by lazy { BALGoogleLoginManager() }

        @JvmStatic
        fun getInstance(): BALGoogleLoginManager = shared
    }
}

// Stand-in for Google Sign-In (play-services-auth, a sign-in service): GoogleSignIn,
// GoogleSignInClient and GoogleSignInAccount with only the members the app calls. getClient(..)
// gives a client whose signInIntent opens StubSignInActivity, where the user types the account;
// signOut() is an already completed Task. getSignedInAccountFromIntent(data) builds the account from
// that screen's result, or fails with ApiException(Status.RESULT_CANCELED) when it was backed out.
// The account's idToken is base64url (no padding) of the JSON {"email":..,"name":..,"sub":..},
// which the backend stand-in decodes. GoogleSignInOptions (and its Builder) is the served one from
// play-services-base. play-services-base also carries a GoogleSignInAccount, but with no public way
// to make one with these fields; this stand-in, compiled with the app, takes its place.
@file:Suppress("DEPRECATION") // GoogleSignInOptions is deprecated in play-services-base

package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Base64
import java.util.UUID
import org.json.JSONObject

object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(activity)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(StubSignInActivity.EXTRA_EMAIL)?.trim()
        // Cancel fails here with status CANCELED; the real client reports SIGN_IN_CANCELLED.
        if (email.isNullOrEmpty()) return Tasks.forException(ApiException(Status.RESULT_CANCELED))
        val name = data.getStringExtra(StubSignInActivity.EXTRA_NAME)?.trim().orEmpty()
        val id = UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).mostSignificantBits.toULong().toString()
        val claims = JSONObject().put("email", email).put("name", name).put("sub", id).toString()
        // Unsigned base64url JSON, where the real idToken is a signed JWT.
        val idToken = Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())
        return Tasks.forResult(GoogleSignInAccount(email, name.ifEmpty { null }, id, idToken))
    }
}

class GoogleSignInClient internal constructor(private val activity: Activity) {
    val signInIntent: Intent
        get() = Intent(activity, StubSignInActivity::class.java)

    fun signOut(): Task<Void> = Tasks.forResult(null)
}

class GoogleSignInAccount internal constructor(
    val email: String?,
    val displayName: String?,
    val id: String?,
    val idToken: String?,
)

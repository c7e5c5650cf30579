// Stand-in screen for Google Sign-In's account chooser (play-services-auth, a sign-in service),
// opened by GoogleSignInClient.signInIntent. View built in code: an e-mail field, a name field and
// a "Sign in" button. Sign in returns RESULT_OK with EXTRA_EMAIL/EXTRA_NAME, which
// GoogleSignIn.getSignedInAccountFromIntent turns into the account; Back returns RESULT_CANCELED.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class StubSignInActivity : Activity() {

    lateinit var emailField: EditText
    lateinit var nameField: EditText
    lateinit var signInButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preset so Back, or leaving any other way, reports cancelled.
        setResult(RESULT_CANCELED)
        emailField = EditText(this).apply {
            hint = "E-mail"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        nameField = EditText(this).apply {
            hint = "Name"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        }
        signInButton = Button(this).apply {
            text = "Sign in"
            setOnClickListener { signIn() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(emailField)
            addView(nameField)
            addView(signInButton)
        })
    }

    /** The Sign in button's work: needs an e-mail address. */
    fun signIn() {
        val email = emailField.text.toString().trim()
        // Only checks for an '@'; no real account is looked up.
        if (!email.contains('@')) {
            emailField.error = "Enter an e-mail address"
            return
        }
        setResult(
            RESULT_OK,
            Intent().putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_NAME, nameField.text.toString().trim())
        )
        finish()
    }

    companion object {
        const val EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.stub.EMAIL"
        const val EXTRA_NAME = "com.google.android.gms.auth.api.signin.stub.NAME"
    }
}

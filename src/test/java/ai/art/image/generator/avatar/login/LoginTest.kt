/*
 * Robolectric tests of Google sign-in on LoginActivity, using StubSignInActivity as the sign-in
 * screen and BackendStub as the server. A good sign-in must reach MainActivity, store the email
 * and jwt, and keep the jwt out of OkHttp's log. A refused sign-in shows the "Login report" dialog
 * and stays on login. With no internet, the "No internet connection" dialog shows before any
 * sign-in starts.
 */
package ai.art.image.generator.avatar.login

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.TestSupport
import ai.art.image.generator.avatar.actualAuthorisation
import ai.art.image.generator.avatar.backend.BackendFactory
import ai.art.image.generator.avatar.backend.BackendRepository
import ai.art.image.generator.avatar.main.navigation.MainActivity
import ai.avatar.base.SavedPreferences
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import com.google.android.gms.auth.api.signin.StubSignInActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @After
    fun tearDown() = TestSupport.stopBackend()

    /**
     * Gives the active network a fresh capability set that holds INTERNET only when internet is
     * true. The no-network test relies on its absence.
     */
    private fun network(internet: Boolean) {
        val manager = TestSupport.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Reads the title of the latest dialog through AppCompat's alertTitle id, so this works only
     * for AppCompat alert dialogs.
     */
    private fun dialogTitle(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString()

    /** Google button, the sign-in stand-in's screen with the typed account, its result back to login. */
    private fun signInWithGoogle(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<android.view.View>(R.id.googleLogin).performClick()
        // The click may start the sign-in screen only after background work, so the test waits for
        // the started-for-result intent.
        TestSupport.waitUntil { shadowOf(login).peekNextStartedActivityForResult() != null }
        val request = shadowOf(login).nextStartedActivityForResult
        // Also draining the plain started queue keeps the sign-in screen's intent from being
        // mistaken later for the MainActivity start.
        shadowOf(login).nextStartedActivity
        val screen = Robolectric.buildActivity(StubSignInActivity::class.java, request.intent).setup().get()
        screen.emailField.setText("ann@example.com")
        screen.nameField.setText("Ann Lee")
        screen.signInButton.performClick()
        // Hands the screen's result intent to login as the answer to that request, as the
        // framework would when the screen returns.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        return login
    }

    @Test
    fun signInReachesTheMainScreenSignedInToTheBackend() {
        TestSupport.backend
        network(true)
        val logged = StringBuilder()
        val httpLog = object : Handler() {
            // Synchronized because OkHttp may log from its own threads while the test thread reads
            // the buffer.
            override fun publish(record: LogRecord) { synchronized(logged) { logged.append(record.message).append('\n') } }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(httpLog)
        val login = signInWithGoogle()
        TestSupport.waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertEquals("ann@example.com", SavedPreferences.mmkv.getString("usersEmail", null))
        // The app lowers the loginActivity flag once sign-in finishes, and the test waits for that
        // before asking the backend for the user.
        TestSupport.waitUntil { !SavedPreferences.mmkv.getBoolean("loginActivity", true) }
        val user = runBlocking {
            // Fetches the user with the app's own actualAuthorisation, which shows the backend
            // knows the signed-in user.
            BackendRepository(BackendFactory().create(TestSupport.backend.baseUrl())).getUser(actualAuthorisation)
        }
        assertEquals("Ann Lee", user.userName)
        Logger.getLogger("okhttp3.OkHttpClient").removeHandler(httpLog)
        val jwt = SavedPreferences.mmkv.getString("jwt", null)!!
        // A non-empty log proves HTTP logging was active, so the missing jwt on the next line
        // means something.
        assertTrue(logged.isNotEmpty())
        assertFalse("the session token is written to the log", synchronized(logged) { logged.contains(jwt) })
    }

    @Test
    fun refusedSignInShowsTheReportAndStays() {
        // With no server on the backend port the sign-in call fails, and the app must show its
        // report.
        TestSupport.stopBackend()
        network(true)
        val login = signInWithGoogle()
        TestSupport.waitUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals("Login report", dialogTitle())
        // Null, because signInWithGoogle already drained the sign-in screen's start and login
        // started nothing after it.
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    @Test
    fun noNetworkShowsTheDialogWithoutSigningIn() {
        network(false)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With no INTERNET capability, the click must show the dialog at once, without any
        // waiting.
        login.findViewById<android.view.View>(R.id.googleLogin).performClick()
        assertEquals("No internet connection", dialogTitle())
        // No sign-in screen was requested.
        assertNull(shadowOf(login).nextStartedActivityForResult)
    }
}

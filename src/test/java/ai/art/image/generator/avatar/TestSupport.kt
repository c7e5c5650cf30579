package ai.art.image.generator.avatar

import ai.art.image.generator.avatar.backend.BackendFactory
import ai.art.image.generator.avatar.backend.BackendRepository
import ai.avatar.base.SavedPreferences
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.adapty.Adapty
import java.time.Duration
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub

/** The backend stand-in on the port of the app's backend_url setting, and the steps tests share. */
object TestSupport {
    private var server: BackendStub? = null

    /**
     * Started on first read, on the port from backend_url, so the app's configured URL reaches it.
     */
    val backend: BackendStub
        get() = server ?: BackendStub.start(Uri.parse(context.getString(R.string.backend_url)).port).also { server = it }

    /** Stops the backend stand-in: calls then fail as with no server. */
    fun stopBackend() {
        server?.stop()
        server = null
    }

    /** FileProvider keeps its roots per authority for the process, and each test has its own data dir. */
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    val context: android.content.Context get() = ApplicationProvider.getApplicationContext()

    /** Runs the main looper until [condition] holds, letting background work (the backend) finish. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // A wall-clock deadline, since idleFor moves only the looper's clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            // A real sleep gives background threads time to post their results.
            Thread.sleep(20)
        }
    }

    /**
     * Only the claims part, base64url without padding; there is no header or signature.
     */
    fun idToken(email: String, name: String): String = Base64.getUrlEncoder().withoutPadding()
        .encodeToString("""{"email":"$email","name":"$name","sub":"1"}""".toByteArray())

    /** The state onboarding and a backend sign-in leave behind. */
    fun signedIn(email: String = "ann@example.com"): String {
        val jwt = runBlocking {
            BackendRepository(BackendFactory().create(backend.baseUrl()))
                .authGoogle("AMUSE_test_1", idToken(email, "Ann Lee"), "UTC", "en_US").jwt
        }
        // Writes the flags and jwt the app reads at start, so a launch skips onboarding and login.
        SavedPreferences.mmkv.edit().putBoolean("onboarding", true).putBoolean("loginActivity", false)
            .putString("jwt", jwt).apply()
        return jwt
    }

    /** A test's own grant on the billing stand-in, then the app's own check records premium. */
    fun subscribe() {
        Adapty.grantAccessLevelForTest("premium")
        (context as ImageApplication).purchaseService.checkSubscriptionStatus()
        // Waits until the check has written premium to the store.
        waitUntil { SavedPreferences.mmkv.getBoolean(":customer:premium", false) }
    }
}

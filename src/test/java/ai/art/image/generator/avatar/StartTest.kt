/*
 * Robolectric tests of the app's start. The launcher activity resolved from the manifest sends a
 * new user to onboarding, an onboarded user to login and a signed-in user to the main menu, and
 * onboarding itself is walked page by page. Each test sets and checks app state in the MMKV store
 * and waits on the main looper through TestSupport.waitUntil.
 */
package ai.art.image.generator.avatar

import ai.art.image.generator.avatar.login.LoginActivity
import ai.art.image.generator.avatar.main.navigation.MainActivity
import ai.art.image.generator.avatar.main.navigation.MainMenuFragment
import ai.art.image.generator.avatar.onboarding.CatsFragment
import ai.art.image.generator.avatar.onboarding.OnboardingActivity
import ai.avatar.base.SavedPreferences
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @After
    fun tearDown() = TestSupport.stopBackend()

    /** Starts the app as Android does: the launcher activity that the manifest's MAIN/LAUNCHER intent resolves to. */
    private fun launch(): AppCompatActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(TestSupport.context.packageName)
        // single() fails the test unless exactly one activity in the package answers
        // MAIN/LAUNCHER.
        val resolved = TestSupport.context.packageManager.queryIntentActivities(intent, 0).single()
        // With the explicit component set, the built activity receives the same intent that
        // Android would deliver.
        intent.setClassName(TestSupport.context, resolved.activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(resolved.activityInfo.name) as Class<AppCompatActivity>
        // setup() runs create, start, post-create, resume and visible, so any redirect the
        // launcher makes in those callbacks is already recorded when this returns.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Pops the next intent the activity started and returns its class name, or null if nothing was
     * started. Each call consumes one intent.
     */
    private fun next(activity: AppCompatActivity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    /** The start command's picture of the screen the launch shows (the README names the file). */
    private fun screenshot(activity: AppCompatActivity) {
        val view = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view has not been laid
        // out and its width or height is zero.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory. If the target directory does not exist,
        // opening the stream throws.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun firstStartGoesThroughOnboardingToTheMainMenu() {
        TestSupport.backend
        assertEquals(OnboardingActivity::class.java.name, next(launch()))
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Waits up to 2 s for onboarding to add its first page under the tag "tag" before taking
        // the picture.
        TestSupport.waitUntil(2_000) { onboarding.supportFragmentManager.findFragmentByTag("tag") != null }
        screenshot(onboarding)
        val continueButton = onboarding.findViewById<View>(R.id.buttonContinue)
        // After three Continue clicks, onboarding must have started MainActivity and stored the
        // onboarding flag, as the next two lines check.
        repeat(3) { continueButton.performClick() }
        assertEquals(MainActivity::class.java.name, next(onboarding))
        assertTrue(SavedPreferences.mmkv.getBoolean("onboarding", false))
    }

    @Test
    fun catsPageTypesItsPhraseOnceWhenItComesBack() {
        // Keeps the controller so the test can later pause and resume this same activity.
        val controller = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        val onboarding = controller.get()
        onboarding.findViewById<View>(R.id.buttonContinue).performClick()
        // One Continue click moves to CatsFragment, whose phrase appears in its editText only
        // while the main looper runs.
        TestSupport.waitUntil(2_000) { onboarding.supportFragmentManager.findFragmentByTag("tag") is CatsFragment }
        val phrase = { (onboarding.supportFragmentManager.findFragmentByTag("tag") as CatsFragment).binding.editText.text.toString() }
        TestSupport.waitUntil { phrase() == "cute cat" }
        // A pause and resume followed by a second of looper time must not type the phrase again:
        // the text has to stay exactly "cute cat".
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("cute cat", phrase())
    }

    @Test
    fun startAfterOnboardingAsksForSignIn() {
        // Only the onboarding flag is set and no jwt is stored, so the launcher must send the user
        // to LoginActivity.
        SavedPreferences.mmkv.edit().putBoolean("onboarding", true).apply()
        assertEquals(LoginActivity::class.java.name, next(launch()))
    }

    @Test
    fun startAfterSignInShowsTheMainMenu() {
        TestSupport.signedIn()
        val main = launch()
        // The main menu arrives as a fragment under "tag" after launch, so the test waits for it
        // before checking ready_card.
        TestSupport.waitUntil { main.supportFragmentManager.findFragmentByTag("tag") is MainMenuFragment }
        assertTrue(main.findViewById<View>(R.id.ready_card).visibility == View.VISIBLE)
    }

    @Test
    fun backOnTheFirstOnboardingPageLeaves() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Back on the first page must finish the activity, since there is no earlier page to
        // return to.
        onboarding.onBackPressedDispatcher.onBackPressed()
        assertTrue(onboarding.isFinishing)
    }
}

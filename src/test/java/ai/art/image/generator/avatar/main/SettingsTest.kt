/*
 * Robolectric tests of the settings screen and the error screen, run against a backend that
 * TestSupport starts. Each test signs in through TestSupport and opens the activity. It clicks
 * views and waits for the asynchronous result, then checks three things: which activity was
 * started, the MMKV keys "jwt" and "loginActivity", and what the backend now holds. Backend state
 * is read through BackendRepository, or by reflection into BackendStub's private fields. tearDown
 * stops the backend after every test; two tests stop it earlier so that their backend calls fail.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.TestSupport
import ai.art.image.generator.avatar.backend.BackendFactory
import ai.art.image.generator.avatar.backend.BackendRepository
import ai.art.image.generator.avatar.login.LoginActivity
import ai.art.image.generator.avatar.main.navigation.MainActivity
import ai.avatar.base.SavedPreferences
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() = TestSupport.stopBackend()

    /**
     * Built anew on every read from the backend's base URL at that moment, so each call goes to
     * whatever TestSupport.backend currently is.
     */
    private val repository get() = BackendRepository(BackendFactory().create(TestSupport.backend.baseUrl()))

    /** The push tokens the backend stand-in holds for all its users. */
    @Suppress("UNCHECKED_CAST")
    private fun pushTokens(): Set<String> {
        // Reflection into the private "users" map of BackendStub; the casts are unchecked, hence
        // the suppression, and a renamed field fails the test with NoSuchFieldException.
        val users = BackendStub::class.java.getDeclaredField("users").apply { isAccessible = true }.get(TestSupport.backend) as Map<*, *>
        // Merges every user's "pushTokens" set into one set, so an empty result means no user
        // holds any token.
        return users.values.flatMap { u -> u!!.javaClass.getDeclaredField("pushTokens").apply { isAccessible = true }.get(u) as Set<String> }.toSet()
    }

    /**
     * True for any failure of getUser, network errors included, so it only shows a rejected token
     * while the backend is running.
     */
    private fun refused(jwt: String): Boolean = runCatching { runBlocking { repository.getUser(jwt) } }.isFailure

    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * Opens the confirmation and presses its positive button; the cast requires the latest dialog
     * to be an androidx AlertDialog.
     */
    private fun confirmDelete(activity: SettingsActivity) {
        activity.findViewById<View>(R.id.deleteAccountButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun logoutEndsTheSessionOnTheBackendAndLandsOnLogin() {
        val jwt = TestSupport.signedIn()
        // Registers token "fcm-1" on the backend and in preferences, so that logout has a token to
        // remove; the last assertion checks it is gone.
        runBlocking { repository.postUserToken(jwt, "fcm-1") }
        SavedPreferences.mmkv.edit().putString("firebaseUserToken", "fcm-1").apply()
        val activity = settings()
        activity.findViewById<View>(R.id.logout).performClick()
        // peek leaves the intent in place, so the next line can still take it with
        // nextStartedActivity.
        TestSupport.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(SavedPreferences.mmkv.getString("jwt", null))
        assertTrue(SavedPreferences.mmkv.getBoolean("loginActivity", false))
        // The token used before logout must now be rejected by the backend.
        assertTrue(refused(jwt))
        assertTrue(pushTokens().isEmpty())
    }

    @Test
    fun deleteAccountRemovesTheUserFromTheBackend() {
        val jwt = TestSupport.signedIn()
        val id = runBlocking { repository.getUser(jwt) }.id
        val activity = settings()
        confirmDelete(activity)
        TestSupport.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(SavedPreferences.mmkv.getString("jwt", null))
        // Signing in again yields a different id, showing the first user no longer exists.
        assertNotEquals(id, runBlocking { repository.getUser(TestSupport.signedIn()) }.id)
    }

    @Test
    fun failedDeleteKeepsTheUserSignedInAndSaysSo() {
        val jwt = TestSupport.signedIn()
        // With the backend down before the screen opens, the delete request must fail.
        TestSupport.stopBackend()
        val activity = settings()
        confirmDelete(activity)
        TestSupport.waitUntil { ShadowToast.getLatestToast() != null }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(jwt, SavedPreferences.mmkv.getString("jwt", null))
        // The default of true makes this fail if the key was never written, so the flag must be
        // stored as false.
        assertFalse(SavedPreferences.mmkv.getBoolean("loginActivity", true))
        assertTrue(activity.findViewById<View>(R.id.logout).isEnabled)
    }

    @Test
    fun failingBackendCallShowsTheErrorScreenWhoseButtonOpensSettings() {
        TestSupport.signedIn()
        TestSupport.stopBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.waitUntil { main.supportFragmentManager.findFragmentByTag("tag") is ErrorFragment }
        val error = main.supportFragmentManager.findFragmentByTag("tag")!!
        // The fragment is found before its view exists; clicking requires the view.
        TestSupport.waitUntil { error.view != null }
        error.requireView().findViewById<View>(R.id.settings_button).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}

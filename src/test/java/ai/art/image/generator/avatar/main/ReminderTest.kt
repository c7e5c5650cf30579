/*
 * Robolectric tests for the daily reminder and for push token handling. The first test checks that
 * startup leaves exactly one alarm with a daily interval whose broadcast names AlarmReceiver. It
 * then runs that receiver by hand and checks that the posted notification opens MainActivity. The
 * second test hands a new token to FirebaseNotificationService, signs in through LoginActivity,
 * and waits until the backend holds that token.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.TestSupport
import ai.art.image.generator.avatar.alarms.AlarmReceiver
import ai.art.image.generator.avatar.login.LoginActivity
import ai.art.image.generator.avatar.main.firebaseMessages.FirebaseNotificationService
import ai.art.image.generator.avatar.main.navigation.MainActivity
import ai.avatar.base.SavedPreferences
import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.google.android.gms.auth.api.signin.StubSignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    @After
    fun tearDown() = TestSupport.stopBackend()

    @Test
    fun reminderAlarmIsSetAtStartAndItsBroadcastPostsTheNotificationThatOpensMain() {
        val context = TestSupport.context
        // single() fails unless startup scheduled exactly one alarm, and its interval must be
        // AlarmManager.INTERVAL_DAY.
        val alarm = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        val broadcast = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, broadcast.component?.className)

        // POST_NOTIFICATIONS must be granted before the receiver runs for the notification to be
        // posted.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Android delivers the alarm's broadcast to the receiver class it names.
        (Class.forName(broadcast.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver)
            .onReceive(context, broadcast)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The receiver must create the "notifyAlarm" channel and post exactly one notification
        // whose tap intent targets MainActivity.
        assertNotNull(manager.getNotificationChannel("notifyAlarm"))
        val notifications = shadowOf(manager)
        val tap = notifications.allNotifications.single().contentIntent
        assertEquals(MainActivity::class.java.name, shadowOf(tap).savedIntent.component?.className)
    }

    /** The push tokens the backend stand-in holds for all its users. */
    @Suppress("UNCHECKED_CAST")
    private fun pushTokens(): Set<String> {
        // Reads the private users map of BackendStub by reflection, then each user's private
        // pushTokens set; the union is a set, so a token held twice counts once.
        val users = BackendStub::class.java.getDeclaredField("users").apply { isAccessible = true }.get(TestSupport.backend) as Map<*, *>
        return users.values.flatMap { u -> u!!.javaClass.getDeclaredField("pushTokens").apply { isAccessible = true }.get(u) as Set<String> }.toSet()
    }

    @Test
    fun newPushTokenIsStoredAndPostedAtTheNextSignIn() {
        // The value is discarded; only evaluating TestSupport.backend matters here.
        TestSupport.backend
        Robolectric.buildService(FirebaseNotificationService::class.java).get().onNewToken("fcm-new")
        // onNewToken stores the token in "firebaseUserToken"; it reaches the backend only through
        // the sign-in below.
        assertEquals("fcm-new", SavedPreferences.mmkv.getString("firebaseUserToken", null))

        val manager = TestSupport.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network is given internet capability, so connectivity checks during login see
        // a connection.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.googleLogin).performClick()
        TestSupport.waitUntil { shadowOf(login).peekNextStartedActivityForResult() != null }
        val request = shadowOf(login).nextStartedActivityForResult
        // The sign-in screen is built from the recorded request, filled in and submitted, and its
        // result is handed back to LoginActivity.
        val screen = Robolectric.buildActivity(StubSignInActivity::class.java, request.intent).setup().get()
        screen.emailField.setText("ann@example.com")
        screen.nameField.setText("Ann Lee")
        screen.signInButton.performClick()
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        // Equality with a one-element set means the new token is the only one held across all
        // users.
        TestSupport.waitUntil { pushTokens() == setOf("fcm-new") }
    }
}

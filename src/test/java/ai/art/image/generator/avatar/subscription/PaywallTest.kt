/*
 * Robolectric tests of the two subscription screens, SubscriptionActivity and
 * SubscriptionV1Activity, with purchases driven through Adapty's test hooks. paywall() opens the
 * main paywall and waits for its prices. Each test then clicks a plan, Continue, Restore or Close.
 * It checks the screen's texts, the ":customer:premium" preference, whether the activity finishes
 * and which activity it starts. The discount screen's countdown keeps its end time in
 * "timerEndTime", and two tests check that the end time survives a restart and that a past end
 * stays finished.
 */
package ai.art.image.generator.avatar.subscription

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.TestSupport
import ai.art.image.generator.avatar.TestSupport.waitUntil
import ai.art.image.generator.avatar.main.navigation.MainActivity
import ai.avatar.base.SavedPreferences
import android.view.View
import android.widget.TextView
import com.adapty.Adapty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    @After
    fun tearDown() {
        TestSupport.stopBackend()
        Adapty.resetForTest()
        // CountdownTimerManager is reached statically, so its countdown must be stopped or it
        // would keep running into the next test.
        CountdownTimerManager.stop()
    }

    private val premium get() = SavedPreferences.mmkv.getBoolean(":customer:premium", false)

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The paywall once the preloaded "main_placement_2" products are on screen. */
    private fun paywall(): SubscriptionActivity {
        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // Waits until the loaded products' price appears in the trial label.
        waitUntil { text(screen, R.id.subLabelTrial).contains("$4.99") }
        return screen
    }

    @Test
    fun paywallShowsTheStandInsPricesAndTheChosenPlan() {
        val screen = paywall()
        // The screen starts on plan 1; tapping bottom_subscription switches to plan 0, which
        // changes the description and the Continue label.
        assertEquals(1, screen.currentSubscription)
        assertTrue(text(screen, R.id.textSubDescription).contains("$4.99"))
        assertEquals(screen.getString(R.string.try_free_trial_new), text(screen, R.id.buttonContinue))
        assertTrue(text(screen, R.id.monthBottomText).startsWith("$9.99"))
        screen.findViewById<View>(R.id.bottom_subscription).performClick()
        assertEquals(0, screen.currentSubscription)
        assertTrue(text(screen, R.id.textSubDescription).contains("$9.99"))
        assertEquals(screen.getString(R.string.activate_subscribe), text(screen, R.id.buttonContinue))
    }

    @Test
    fun continueWhileUnpaidLeavesAUsablePaywall() {
        val screen = paywall()
        val button = screen.findViewById<View>(R.id.buttonContinue)
        button.performClick()
        // Continue is disabled during the purchase attempt; once re-enabled, the cover is hidden
        // and nothing is stored or started.
        assertFalse(button.isEnabled)
        waitUntil { button.isEnabled }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.coverConstraint).visibility)
        assertFalse(premium)
        assertFalse(screen.isFinishing)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun grantedPurchaseStoresPremiumAndOpensTheMainScreen() {
        val screen = paywall()
        // Granting the level before Continue makes the purchase succeed.
        Adapty.grantAccessLevelForTest("premium")
        screen.findViewById<View>(R.id.buttonContinue).performClick()
        waitUntil { screen.isFinishing }
        assertTrue(premium)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun grantedPurchaseFromAPhotoOnlyClosesThePaywall() {
        // With "changeMakedPhoto" stored as false, a successful purchase finishes the paywall
        // without starting an activity and sets the flag to true.
        SavedPreferences.mmkv.edit().putBoolean("changeMakedPhoto", false).apply()
        val screen = paywall()
        Adapty.grantAccessLevelForTest("premium")
        screen.findViewById<View>(R.id.buttonContinue).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertTrue(SavedPreferences.mmkv.getBoolean("changeMakedPhoto", false))
    }

    @Test
    fun restoreReportsNothingOrTheGrantedLevel() {
        val screen = paywall()
        screen.findViewById<View>(R.id.restore).performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(screen.getString(R.string.subscription_not_found), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.findViewById<View>(R.id.buttonContinue).isEnabled)
        Adapty.grantAccessLevelForTest("premium")
        screen.findViewById<View>(R.id.restore).performClick()
        // Waiting for a second toast tells the restore result apart from the first toast.
        waitUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals(screen.getString(R.string.done_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(premium)
    }

    @Test
    fun closeAppearsAndRemembersTheClosedPaywall() {
        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        val close = screen.findViewById<View>(R.id.closeButtonSubscription)
        // Waits for the close button to become visible before pressing it.
        waitUntil { close.visibility == View.VISIBLE }
        close.performClick()
        assertTrue(screen.isFinishing)
        assertTrue(SavedPreferences.mmkv.getBoolean("isClosed", false))
    }

    @Test
    fun discountOfferCountsDownAndKeepsItsEndTimeAcrossARestart() {
        val controller = Robolectric.buildActivity(SubscriptionV1Activity::class.java).setup()
        val offer = controller.get()
        waitUntil { text(offer, R.id.monthBottomText).startsWith("$4.99") }
        waitUntil { text(offer, R.id.text_timer_min) == "09" }
        // The countdown's end is stored in milliseconds and must be set once the timer shows "09"
        // minutes.
        val end = SavedPreferences.mmkv.decodeLong("timerEndTime", 0L)
        assertNotEquals(0L, end)
        // The first screen is fully destroyed; the new one must show the same countdown from the
        // stored end.
        controller.pause().stop().destroy()
        val again = Robolectric.buildActivity(SubscriptionV1Activity::class.java).setup().get()
        waitUntil { text(again, R.id.text_timer_min) == "09" }
        assertEquals(end, SavedPreferences.mmkv.decodeLong("timerEndTime", 0L))
    }

    @Test
    fun finishedCountdownStaysFinished() {
        // An end one minute in the past.
        val end = System.currentTimeMillis() - 60_000
        SavedPreferences.mmkv.encode("timerEndTime", end)
        val offer = Robolectric.buildActivity(SubscriptionV1Activity::class.java).setup().get()
        waitUntil { SavedPreferences.mmkv.decodeBool("timerFinishedPrem", false) }
        waitUntil { CountdownTimerManager.remainingTime.value == null }
        assertEquals("00", text(offer, R.id.text_timer_min))
        assertEquals("00", text(offer, R.id.text_timer_sec))
        // The finished countdown shows 00:00 and leaves the stored end time unchanged.
        assertEquals(end, SavedPreferences.mmkv.decodeLong("timerEndTime", 0L))
    }

    @Test
    fun discountContinueWhileUnpaidKeepsTheOfferUsable() {
        val offer = Robolectric.buildActivity(SubscriptionV1Activity::class.java).setup().get()
        val button = offer.findViewById<View>(R.id.buttonContinue)
        button.performClick()
        assertFalse(button.isEnabled)
        waitUntil { button.isEnabled }
        assertFalse(offer.isFinishing)
        assertFalse(premium)
    }
}

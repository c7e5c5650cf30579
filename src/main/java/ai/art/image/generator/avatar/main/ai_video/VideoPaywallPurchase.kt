/*
 * Sends the chosen purchase type to the view model, then saves a success flag for one-time video
 * purchases and closes the activity; any exception is shown as a long toast.
 */
package ai.art.image.generator.avatar.main.ai_video

import ai.avatar.base.SavedPreferences
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun VideoPaywallActivity.purchaseSubscription(scope: CoroutineScope) {
    try {
        // 0: subscription, 1: video purchase, 2: low-priced video purchase
        val choice = subscriptionChoosed
        when (choice) {
            0 -> viewModel.launchSubscriptionVideo(this)
            1 -> viewModel.purchaseVideo(this)
            2 -> viewModel.purchaseVideoLow(this)
            else -> return
        }

        // Stops before saving or finishing if the caller's coroutine was cancelled during the
        // purchase call.
        if (!scope.isActive) return

        if (choice != 0) {
            SavedPreferences.mmkv.edit().putBoolean("paymentSuccess", true).apply()
        }
        finish()
    } catch (e: Exception) {
        Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
    }
}

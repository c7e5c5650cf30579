/*
 * Runs the purchase step for the selected subscription: it uploads events and launches the
 * subscription through the activity's view model, then clears the loading overlay and re-enables
 * the continue button. On success the screen finishes, and it first opens MainActivity unless the
 * changeMakedPhoto flag is false. Any exception, from the purchase or from the screen update,
 * leads to the same overlay reset at the end.
 */
package ai.art.image.generator.avatar.subscription

import ai.art.image.generator.avatar.main.navigation.MainActivity
import ai.avatar.base.SavedPreferences

import android.content.Intent
import android.view.View

import ai.art.image.generator.base.R as BaseR

internal class SetupButtonsLoadAction(
    private val activity: SubscriptionActivity,
) {

    suspend fun run() {
        var succeeded = true
        try {
            activity.viewModel.uploadEvents()
            activity.viewModel.launchSubscription(
                activity,
                activity.currentSubscription
            )
        } catch (e: Exception) {
            succeeded = false
        }


        if (succeeded) {
            try {
                activity.binding.gifView.visibility = View.GONE
                activity.binding.coverConstraint.visibility = View.GONE
                activity.binding.buttonContinue.isEnabled = true
                activity.binding.buttonContinue.background =
                    activity.getDrawable(BaseR.drawable.btn_continue)

                // The flag defaults to true when it is absent, so only a stored false skips
                // MainActivity; that case also writes true back, so the skip happens once.
                if (!SavedPreferences.mmkv.getBoolean("changeMakedPhoto", true)) {
                    SavedPreferences.mmkv.edit().putBoolean("changeMakedPhoto", true).apply()
                    activity.finish()
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            MainActivity::class.java
                        )
                    )
                    activity.finish()
                }
            } catch (e: Exception) {
                succeeded = false
            }
        }
        // Any failure restores the loading state of the screen
        if (!succeeded) {
            activity.binding.gifView.visibility = View.GONE
            activity.binding.coverConstraint.visibility = View.GONE
            activity.binding.buttonContinue.isEnabled = true
            activity.binding.buttonContinue.background =
                activity.getDrawable(BaseR.drawable.btn_continue)
        }
    }
}

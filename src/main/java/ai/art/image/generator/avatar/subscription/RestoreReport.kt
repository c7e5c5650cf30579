/*
 * Finishes a restore attempt on the subscription screen. It hides the loading cover and the
 * animated view, gives the continue button its normal background and enables it again, then shows
 * a long toast that reports success or that no subscription was found.
 */
package ai.art.image.generator.avatar.subscription

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat

internal class RestoreReport(
    private val activity: SubscriptionActivity,
) {

    fun run() {
        activity.binding.coverConstraint.visibility = View.GONE
        activity.binding.gifView.clearAnimation()
        activity.binding.gifView.visibility = View.GONE
        activity.binding.buttonContinue.background =
            ContextCompat.getDrawable(activity, ai.art.image.generator.base.R.drawable.btn_continue)
        activity.binding.buttonContinue.isEnabled = true
        // The toast is chosen only after the UI reset, so the button works again whichever outcome
        // is shown.
        if (activity.viewModelMain.isRestored()) {
            Toast.makeText(activity, activity.getString(ai.art.image.generator.avatar.R.string.done_toast), Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(activity, activity.getString(ai.art.image.generator.avatar.R.string.subscription_not_found), Toast.LENGTH_LONG).show()
        }
    }
}

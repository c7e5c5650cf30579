/*
 * Restores earlier purchases through the main view model, then hides the loading cover and
 * animation, re-enables the continue button with its normal background, and reports by toast
 * whether anything was restored.
 */
package ai.art.image.generator.avatar.main.ai_video

import ai.art.image.generator.avatar.R
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat

internal suspend fun VideoPaywallActivity.restorePurchasesAndReport() {
    viewModelMain.restorePurchases()
    // The screen is reset whether or not anything was found, so the button is usable again either
    // way.
    binding.coverConstraint.visibility = View.GONE
    binding.gifView.clearAnimation()
    binding.gifView.visibility = View.GONE
    binding.buttonContinue.background = ContextCompat.getDrawable(this, ai.art.image.generator.base.R.drawable.btn_continue)
    binding.buttonContinue.isEnabled = true
    if (viewModelMain.isRestored()) {
        Toast.makeText(
            this,
            getString(R.string.done_toast),
            Toast.LENGTH_LONG
        ).show()
    } else {
        Toast.makeText(
            this,
            getString(R.string.subscription_not_found),
            Toast.LENGTH_LONG
        ).show()
    }
}

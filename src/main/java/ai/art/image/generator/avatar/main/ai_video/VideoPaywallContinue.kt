/*
 * Starts the chosen purchase in a new coroutine on the activity's lifecycle scope, then makes the
 * continue button clickable again.
 */
package ai.art.image.generator.avatar.main.ai_video

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun VideoPaywallActivity.continueFlow(scope: CoroutineScope) {
    try {
        // launch returns at once, so the finally block runs before the purchase finishes.
        lifecycleScope.launch {
            purchaseSubscription(this)
        }
    } finally {
        if (scope.isActive) {
            binding.buttonContinue.isClickable = true
        }
    }
}

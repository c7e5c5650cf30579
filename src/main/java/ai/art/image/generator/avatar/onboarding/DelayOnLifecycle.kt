package ai.art.image.generator.avatar.onboarding

import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object DelayOnLifecycle {
    /** Runs [block] after [durationInMillis] in the view's lifecycle scope; returns null if the view has no lifecycle owner. */
    fun View.delayOnLifecycle(
        durationInMillis: Long,
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        block: () -> Unit
    ): Job? {
        val lifecycleScope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
        // Lifecycle.coroutineScope is cancelled when the lifecycle is destroyed, so a pending
        // block never runs after that.
        return lifecycleScope?.launch(dispatcher) {
            delay(durationInMillis)
            if (this.isActive) {
                block()
            }
        }
    }
}

package ai.art.image.generator.avatar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide scope: work launched here outlives the screen that started it. */
object ApplicationScope {
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getInstance(): CoroutineScope = scope
}

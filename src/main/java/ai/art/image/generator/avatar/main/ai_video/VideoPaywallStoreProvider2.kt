package ai.art.image.generator.avatar.main.ai_video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class VideoPaywallStoreProvider2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

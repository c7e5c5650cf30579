package ai.art.image.generator.avatar.main.ai_video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class VideoPaywallFactoryProvider2(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

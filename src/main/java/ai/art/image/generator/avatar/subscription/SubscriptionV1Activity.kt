package ai.art.image.generator.avatar.subscription

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

// TEMPORARY placeholder; replaced by the real screen.
@AndroidEntryPoint(AppCompatActivity::class)
class SubscriptionV1Activity : Hilt_SubscriptionV1Activity()

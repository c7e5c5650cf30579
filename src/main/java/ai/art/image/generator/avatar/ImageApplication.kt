/*
 * Sets up the app process. In the process flagged by the imported process check it only applies a
 * WebView fix and stops. Otherwise it starts MMKV, lets Hilt inject, starts billing with a stored
 * or newly generated user id, creates the notification channel and schedules the recurring alarm.
 */
package ai.art.image.generator.avatar

import ai.art.image.generator.avatar.alarms.createNotificationChannel
import ai.art.image.generator.avatar.alarms.setRecurringAlarm
import ai.art.image.generator.avatar.subscription.SubscriptionPreloadRepo
import ai.avatar.base.PurchaseService
import ai.avatar.base.SavedPreferences
import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.elrono.show.repository.util.base.BaseApplication
import com.elrono.show.repository.util.fixMetricaProcessWebView
import com.elrono.show.repository.util.isYandexProcess
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import javax.inject.Inject

@HiltAndroidApp(BaseApplication::class)
class ImageApplication : Hilt_ImageApplication() {

    @Inject
    lateinit var purchaseService: PurchaseService

    /** Injected so that the paywalls start loading once billing is ready. */
    @Inject
    lateinit var subscriptionPreloadRepo: SubscriptionPreloadRepo

    override fun onCreate() {
        if (isYandexProcess) {
            fixMetricaProcessWebView()
            return
        }
        // This runs before super.onCreate, where Hilt fills the lateinit fields, so objects built
        // by that injection find MMKV ready; reading purchaseService earlier would throw
        // UninitializedPropertyAccessException.
        MMKV.initialize(this)
        super.onCreate()
        // A stored idSha value wins; with none stored, a new random SHA-256 string is used for
        // this start.
        val userId = SavedPreferences.mmkv.getString("idSha", null)
            ?: purchaseService.generateRandomSHA256()
        purchaseService.initialize(userId)
        createNotificationChannel(this)
        setRecurringAlarm(this)
    }

    @OptIn(UnstableApi::class)
    companion object {
        /** The one cache of the video clips the players stream. */
        val cache: SimpleCache by lazy {
            val context = getApplicationContext()
            // Files go under cacheDir/media, and past 100 * 1024 * 1024 = 104857600 bytes the
            // least recently used are evicted; media3 allows one SimpleCache per folder, which the
            // single lazy instance keeps.
            SimpleCache(
                File(context.cacheDir, "media"),
                LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
                StandaloneDatabaseProvider(context)
            )
        }

        fun getApplicationContext(): Context = BaseApplication.applicationContext
    }
}

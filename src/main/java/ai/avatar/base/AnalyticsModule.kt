/*
 * Buffers event names in memory from any thread and sends them to Firebase Analytics only when
 * uploadEvents runs, setting the premium user property from CustomerService just before each
 * non-empty batch.
 */
package ai.avatar.base

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Queues analytics events and hands them to Firebase Analytics on uploadEvents(). */
@Singleton
class AnalyticsModule @Inject constructor(
    @ApplicationContext private val context: Context,
    private val customerService: CustomerService
) {
    private val pending = mutableListOf<String>()

    fun logEvent(event: EventScope) = logEvent(event.name)

    fun logEvent(name: String) {
        synchronized(pending) { pending.add(name) }
    }

    fun uploadEvents() {
        // Copying and clearing under one lock puts an event logged during an upload into the next
        // batch instead of losing it or sending it twice.
        val events = synchronized(pending) { pending.toList().also { pending.clear() } }
        if (events.isEmpty()) return
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.setUserProperty("premium", customerService.isPremium.toString())
        events.forEach { analytics.logEvent(it, bundleOf()) }
    }
}

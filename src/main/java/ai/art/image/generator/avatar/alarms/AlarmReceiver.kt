package ai.art.image.generator.avatar.alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The daily reminder's alarm (setRecurringAlarm) posts the notification. */
class AlarmReceiver : BroadcastReceiver() {
    /**
     * This runs on the main thread, and the notification is posted before it returns.
     */
    override fun onReceive(context: Context, intent: Intent) = sendNotification(context)
}

/*
 * Schedules and posts a daily reminder. setRecurringAlarm registers a repeating broadcast to
 * AlarmReceiver, and sendNotification builds a notification with a randomly picked message that
 * opens MainActivity when tapped. The channel made by createNotificationChannel and the builder
 * both use the id "notifyAlarm", so the channel has to exist before a notification is posted on
 * platform versions that require channels. Nothing is shown unless POST_NOTIFICATIONS is granted.
 */
package ai.art.image.generator.avatar.alarms

import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.main.navigation.MainActivity
import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.util.Calendar

fun createNotificationChannel(context: Context) {
    val channelId = "notifyAlarm"
    val channelName = "ReminderChannel"
    val importance = NotificationManager.IMPORTANCE_DEFAULT
    val channel = NotificationChannel(channelId, channelName, importance)
    channel.description = "Channel for Alarm Manager"

    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)

}

fun sendNotification(context: Context) {
    val notificationTexts = arrayOf(
        context.getString(R.string.discover_ai_photos),
        context.getString(R.string.daily_ai_creativity),
        context.getString(R.string.new_day_new_masterpiece),
        context.getString(R.string.dali_awaits),
        context.getString(R.string.dali_art_at_your_fingertips)
    )
    // Picks one of the five strings at random on each call, so the same text can repeat on
    // consecutive days.
    val text = notificationTexts.random()
    val intent = Intent(context, MainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    // Request code 0 with the same intent matches the previous PendingIntent, and
    // FLAG_CANCEL_CURRENT cancels it before creating a new one. FLAG_IMMUTABLE keeps the receiver
    // from altering the intent.
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val builder = NotificationCompat.Builder(context, "notifyAlarm")
        .setSmallIcon(R.drawable.dally_icon)
        .setContentTitle(context.getString(R.string.app_name))
        .setContentText(text)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
    val notificationManager = NotificationManagerCompat.from(context)
    // The fixed id 1234 means each new reminder replaces the one still showing instead of stacking
    // beside it.
    if (ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        // notificationId is a unique int for each notification that you must define
        notificationManager.notify(1234, builder.build())
    }
}

fun setRecurringAlarm(context: Context) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val intent = Intent(context, AlarmReceiver::class.java)

    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE


    // Request code 0 plus FLAG_UPDATE_CURRENT makes repeated calls produce a matching
    // PendingIntent, so AlarmManager replaces the earlier alarm rather than adding a second one.
    val alarmIntent = PendingIntent.getBroadcast(
        context, 0, intent, flags
    )

    // The next 19:00:00: today's, or tomorrow's once today's has passed, so the first reminder
    // does not fire as soon as the alarm is set.
    val calendar: Calendar = Calendar.getInstance().apply {
        timeInMillis = System.currentTimeMillis()
        set(Calendar.HOUR_OF_DAY, 19)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        // Milliseconds are kept from the current time. For example, at 20:15 the value becomes
        // today's 19:00, which is already past, so it moves to tomorrow's 19:00. At 18:00 it stays
        // today.
        if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
    }

    // Inexact repeating lets the system shift delivery to batch alarms, so the reminder may arrive
    // some time after 19:00. RTC_WAKEUP uses wall-clock time and wakes the device.
    alarmManager.setInexactRepeating(
        AlarmManager.RTC_WAKEUP,
        calendar.timeInMillis,
        AlarmManager.INTERVAL_DAY,
        alarmIntent
    )
}

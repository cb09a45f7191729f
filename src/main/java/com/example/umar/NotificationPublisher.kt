/*
 * Turns each prayer alarm into a notification. onReceive returns at once while the "noti"
 * preference is false. Otherwise it makes sure the high-importance channel exists and posts a
 * notification titled with the intent's "title" extra, under its "id" extra.
 */
package com.example.umar

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.notes.bills.remind.utils.PrefUtils

/**
 * Receives the daily prayer alarms that SalahTimes sets and, while the "noti" setting is on, posts
 * a notification for that prayer.
 */
class NotificationPublisher : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // PrefUtils reads a missing key as false, so nothing is posted until the setting has been
        // saved as true.
        if (!PrefUtils.getBooleanData(context, "noti")) return
        val title = intent.getStringExtra("title")
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created on every alarm so the post always has one; creating a channel
        // that already exists leaves it as it is.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Prayer times", NotificationManager.IMPORTANCE_HIGH)
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setContentTitle(title)
            .setContentText("It is time for $title prayer")
            .setAutoCancel(true)
            .build()
        // The id decides replacement: a later alarm with the same id, say 4, replaces the
        // notification shown; a missing id falls back to 0.
        manager.notify(intent.getIntExtra("id", 0), notification)
    }

    companion object {
        private const val CHANNEL_ID = "prayer_times"
    }
}

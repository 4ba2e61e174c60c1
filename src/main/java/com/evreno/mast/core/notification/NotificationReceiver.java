/*
 * Two alarm paths feed the notifications. schedule sets a repeating wall-clock alarm for this
 * receiver. setAlarm sets a one-shot alarm on the since-boot clock for whichever receiver class it
 * is given. Both alarms fire a broadcast PendingIntent built by alarmIntent, and each receiver's
 * onReceive ends in notify. notify makes sure the channel exists before posting, and the id a
 * receiver passes decides which earlier notification a new one replaces.
 */
package com.evreno.mast.core.notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.evreno.mast.R;

/**
 * Daily reminder: the alarm set by schedule fires once a day and posts a notification whose tap
 * opens the main screen with "notification" set, which MainActivity turns into 50 coins. Also
 * holds the alarm and notification code that the slots and money-box receivers share.
 */
public class NotificationReceiver extends BroadcastReceiver {
    /**
     * Every notification here is posted on this channel; on Android 8 and later notify registers
     * it under the app name before each post.
     */
    private static final String CHANNEL_ID = "reminders";

    public static void schedule(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first firing is one day after this call, not immediately. Inexact repeating lets the
        // system batch the alarm, and RTC_WAKEUP follows the wall clock and wakes the device.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, alarmIntent(context, NotificationReceiver.class));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Id 0 keeps the daily reminder apart from the slots (1) and money box (2) notifications,
        // so a new daily one replaces only an older daily one.
        notify(context, 0, R.string.notification_daily,
                new Intent(context.getString(R.string.activity_main)).putExtra("notification", true));
    }

    static void setAlarm(Context context, Class<? extends BroadcastReceiver> receiver, long delayMs) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The since-boot clock makes a delay of 3 600 000 ms fire one hour after this call,
        // whatever the wall clock does meanwhile. A later call for the same receiver builds a
        // matching PendingIntent and so replaces the pending alarm.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMs,
                alarmIntent(context, receiver));
    }

    private static PendingIntent alarmIntent(Context context, Class<? extends BroadcastReceiver> receiver) {
        // Request code 0 is shared, but the explicit component makes each receiver's PendingIntent
        // distinct; FLAG_IMMUTABLE stops the sender from filling in the intent.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Posts the notification with the given id; tapping it starts the screen intent.
     */
    static void notify(Context context, int id, int textRes, Intent screen) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same values changes nothing, so
            // doing it on every post costs only a call.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The notification id is also the activity PendingIntent's request code, so the three
        // screens' tap intents never overwrite one another.
        notificationManager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(textRes))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, screen,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}

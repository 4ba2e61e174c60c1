package com.evreno.mast.core.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evreno.mast.R;

/**
 * Fires when the money box wait is over; its notification opens the money box game.
 */
public class NotificationPigReceiver extends BroadcastReceiver {

    public static void scheduleNotification(Context context, long delayMs) {
        NotificationReceiver.setAlarm(context, NotificationPigReceiver.class, delayMs);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationReceiver.notify(context, 2, R.string.notification_pig,
                new Intent(context.getString(R.string.activity_money_box)));
    }
}

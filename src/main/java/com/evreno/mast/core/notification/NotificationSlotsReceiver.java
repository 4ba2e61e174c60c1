/*
 * Pairs a one-shot alarm with a slots notification: schedule arms the alarm through the shared
 * setAlarm, and onReceive posts notification id 1, whose tap opens the slots screen by its action
 * string.
 */
package com.evreno.mast.core.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evreno.mast.R;

/**
 * Fires when the slots wait is over; its notification opens the slots game.
 */
public class NotificationSlotsReceiver extends BroadcastReceiver {

    public static void schedule(Context context, long delayMs) {
        NotificationReceiver.setAlarm(context, NotificationSlotsReceiver.class, delayMs);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationReceiver.notify(context, 1, R.string.notification_slots,
                new Intent(context.getString(R.string.activity_slots)));
    }
}

package com.evreno.mast.activity;

/**
 * Posted task that calls unlockTapping on the held MoneyBoxActivity2.TapListener.UnlockListener when run.
 */
final class MoneyBoxRunnable implements Runnable {

    private final MoneyBoxActivity2.TapListener.UnlockListener activity;

    private MoneyBoxRunnable(MoneyBoxActivity2.TapListener.UnlockListener activity) {
        this.activity = activity;
    }

    public static Runnable create(MoneyBoxActivity2.TapListener.UnlockListener activity) {
        return new MoneyBoxRunnable(activity);
    }

    @Override
    public void run() {
        activity.unlockTapping();
    }
}

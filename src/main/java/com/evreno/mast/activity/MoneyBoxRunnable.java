package com.evreno.mast.activity;

/**
 * Posted task that calls unlockTapping on the held MoneyBoxActivity2$2$1 when run.
 */
final class MoneyBoxRunnable implements Runnable {

    private final MoneyBoxActivity2$2$1 activity;

    private MoneyBoxRunnable(MoneyBoxActivity2$2$1 activity) {
        this.activity = activity;
    }

    public static Runnable create(MoneyBoxActivity2$2$1 activity) {
        return new MoneyBoxRunnable(activity);
    }

    @Override
    public void run() {
        activity.unlockTapping();
    }
}

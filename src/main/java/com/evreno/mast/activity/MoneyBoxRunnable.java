package com.evreno.mast.activity;

/**
 * Posted task that calls unlockTapping on the held MoneyBoxActivity2.TapListener.UnlockListener when run.
 */
final class MoneyBoxRunnable implements Runnable {

    private final MoneyBoxActivity2.TapListener.UnlockListener owner;

    private MoneyBoxRunnable(MoneyBoxActivity2.TapListener.UnlockListener owner) {
        this.owner = owner;
    }

    public static Runnable create(MoneyBoxActivity2.TapListener.UnlockListener owner) {
        return new MoneyBoxRunnable(owner);
    }

    @Override
    public void run() {
        owner.unlockTapping();
    }
}

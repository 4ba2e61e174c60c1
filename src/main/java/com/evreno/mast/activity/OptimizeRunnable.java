/*
 * Runnable built through create that calls runBoost on the OptimizeActivity it holds whenever it
 * is run.
 */
package com.evreno.mast.activity;

final class OptimizeRunnable implements Runnable {

    private final OptimizeActivity activity;

    private OptimizeRunnable(OptimizeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(OptimizeActivity activity) {
        return new OptimizeRunnable(activity);
    }

    @Override
    public void run() {
        activity.runBoost();
    }
}

// Stand-in for the AppsFlyer SDK, which can't be had here: a plain service that tracks nothing.
package com.appsflyer;

import android.app.Application;

public class j {
    private static final j INSTANCE = new j();

    public static j a() {
        return INSTANCE;
    }

    public void a(Application application, String devKey) {
    }
}

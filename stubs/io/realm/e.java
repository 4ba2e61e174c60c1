// Stand-in for Realm, whose native code loads on no JVM: it only keeps what it is given.
package io.realm;

import android.content.Context;

public class e {
    public static Context context;
    public static g defaultConfiguration;

    public static void a(Context context) {
        e.context = context;
    }

    public static void a(g configuration) {
        defaultConfiguration = configuration;
    }
}

// Stand-in for Realm, whose native code loads on no JVM: it only keeps what it is given.
package io.realm;

import android.content.Context;

public class Realm {
    public static Context context;
    public static RealmConfiguration defaultConfiguration;

    public static void init(Context context) {
        Realm.context = context;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }
}

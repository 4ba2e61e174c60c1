// Stand-in for Realm, whose native code loads on no JVM: it only keeps what it is given.
package io.realm;

public class RealmConfiguration {
    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}

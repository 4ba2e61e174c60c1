// Stand-in for Realm, whose native code loads on no JVM: it only keeps what it is given.
package io.realm;

public class g {
    public static class a_2 {
        public g a() {
            return new g();
        }
    }
}

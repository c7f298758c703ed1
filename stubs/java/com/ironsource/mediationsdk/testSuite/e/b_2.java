// Stand-in for an internal class of ironSource's test suite (not served); its step does nothing here.
package com.ironsource.mediationsdk.testSuite.e;

public final class b_2 {
    public static final class b {
        public static void b(b target) {
        }
    }
}

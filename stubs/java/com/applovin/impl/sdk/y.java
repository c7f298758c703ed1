// Stand-in for the AppLovin SDK's internal logger (not served); it logs nothing.
package com.applovin.impl.sdk;

public class y {
    public void b(String tag, String message) {
    }
}

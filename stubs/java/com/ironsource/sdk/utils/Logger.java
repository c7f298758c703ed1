// Stand-in for the ironSource SDK's log helper (not served); it logs nothing.
package com.ironsource.sdk.utils;

public class Logger {
    public static void i(String tag, String message) {
    }
}

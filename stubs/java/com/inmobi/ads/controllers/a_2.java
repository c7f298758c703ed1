// Stand-in for an InMobi SDK internal controller (not served); its steps do nothing.
package com.inmobi.ads.controllers;

import com.inmobi.media.la;

public final class a_2 {
    public static void b(a_2 controller, la status) {
    }

    public static void c(a_2 controller, la status) {
    }
}

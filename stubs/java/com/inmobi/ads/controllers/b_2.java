// Stand-in for an InMobi SDK internal controller (not served); its steps do nothing.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public final class b_2 {
    public static void a(b_2 controller) {
    }

    public static void b(b_2 controller, AdMetaInfo info) {
    }
}

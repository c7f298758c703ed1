// Stand-in for an InMobi SDK internal controller (not served); its steps do nothing.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public class c extends e_2 {
    public static void A(c controller, AdMetaInfo info) {
    }
}

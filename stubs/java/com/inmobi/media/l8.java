// Stand-in for an InMobi SDK internal controller (not served); its steps do nothing.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.e_2;

public class l8 extends e_2 {
    public static void F(l8 controller, AdMetaInfo info) {
    }
}

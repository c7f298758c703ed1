// Stand-in for the InMobi SDK's internal ad unit controller (not served); its steps do nothing.
package com.inmobi.ads.controllers;

import java.util.Map;

public class e_2 {
    public static void t(e_2 controller, Map extras) {
    }
}

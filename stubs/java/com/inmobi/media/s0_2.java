// Stand-in for an InMobi SDK internal (not served) that takes the app set id; it does nothing with it.
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

public final class s0_2 {
    public static void a(AppSetIdInfo info) {
    }
}

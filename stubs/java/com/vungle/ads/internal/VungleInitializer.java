// Stand-in for the Vungle SDK's initializer (not served): hands an initialization error to its listener.
package com.vungle.ads.internal;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleError;

public final class VungleInitializer {
    public static void a(InitializationListener listener, VungleError error) {
        listener.onError(error);
    }
}

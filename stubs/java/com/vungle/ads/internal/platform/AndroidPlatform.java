// Stand-in for the Vungle SDK's platform helper (not served); its steps do nothing.
package com.vungle.ads.internal.platform;

import androidx.core.util.Consumer;

public final class AndroidPlatform {
    public static void a(AndroidPlatform platform, Consumer consumer) {
    }
}

// Stand-in for the Vungle SDK's ad web view client (not served); its steps do nothing.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public final class VungleWebClient {
    public static void b(VungleWebClient client, WebView webView) {
    }
}

// Stand-in for an InMobi SDK internal class (not served); its steps do nothing.
package com.inmobi.media;

import android.os.Handler;
import android.webkit.WebView;

public final class f2_2 {
    public static void a(d2_2 view, c5 event) {
    }

    public static final class b_2 {
        public static final class a {
            public static void a(a task, d2_2 view, Handler handler, b_2 client, WebView webView) {
            }
        }
    }
}

// Stand-in for an InMobi SDK internal class (not served); its steps do nothing.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;

public final class m3 {
    public static void a(WindowInsets insets, Context context) {
    }
}

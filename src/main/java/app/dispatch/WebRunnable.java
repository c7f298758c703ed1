/*
 * Runs one of three deferred two-argument static calls, chosen by kind, so the call can be handed
 * to a thread or handler as a Runnable. Kinds 0 and 1 are explicit and all other values reach the
 * default.
 */
package app.dispatch;

import android.content.Context;
import android.view.WindowInsets;
import android.webkit.WebView;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.i9;
import com.inmobi.media.m3;
import com.vungle.ads.internal.ui.VungleWebClient;

public final class WebRunnable implements Runnable {
    // selects the call made by run()
    public final int kind;
    public final Object first;
    public final Object second;

    public WebRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                i9.a((RewardedCallback) this.first, (Rewarded) this.second);
                return;
            case 1:
                // Unlike the other branches, first here is not the owning object but the
                // WindowInsets value, with the Context second.
                m3.a((WindowInsets) this.first, (Context) this.second);
                return;
            default:
                VungleWebClient.b((VungleWebClient) this.first, (WebView) this.second);
                return;
        }
    }
}

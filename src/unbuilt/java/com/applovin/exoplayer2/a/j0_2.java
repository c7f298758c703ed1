/*
 * Wraps two captured objects and a variant that chooses among three callbacks when invoke runs:
 * a_2.G for 0, a_2.j0 for 1, and DefaultAnalyticsCollector.P for any other value. Only the
 * listener comes from the caller, and all fields are final, so repeated calls with different
 * listeners see the same captured values.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class j0_2 implements com.applovin.exoplayer2.l.p.a_2, ListenerSet.Event {

    // Selects which callback invoke() forwards to
    public final int c;
    /**
     * A b_2.a_2 in variants 0 and 1, and an AnalyticsListener.EventTime in the default branch.
     */
    public final Object d;
    /**
     * An e_2 in variants 0 and 1, and a Player.Commands in the default branch.
     */
    public final Object e;

    public j0_2(Object first, Object second, int variant) {
        this.c = variant;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object listener) {
        int variant = this.c;
        Object second = this.e;
        Object first = this.d;
        // Variants 0 and 1 use the same argument types and differ only in the helper they call.
        switch (variant) {
            case 0:
                a_2.G((b_2.a_2) first, (e_2) second, (b_2) listener);
                return;
            case 1:
                a_2.j0((b_2.a_2) first, (e_2) second, (b_2) listener);
                return;
            default:
                DefaultAnalyticsCollector.P((AnalyticsListener.EventTime) first, (Player.Commands) second, (AnalyticsListener) listener);
                return;
        }
    }
}

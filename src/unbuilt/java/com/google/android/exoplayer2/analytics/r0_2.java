/*
 * Captures two objects and a selector so they can serve as a listener event, a chained double
 * operator or a string callback. For the event, selector 0 casts the second object to
 * TrackSelectionParameters and any other value casts it to PlaybackParameters, and each branch
 * passes it with the first object and the receiving listener to a static collector method. The
 * other interfaces ignore the selector and only cast the pair.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.af;
import com.yandex.mobile.ads.impl.bg;
import com.yandex.mobile.ads.impl.mi1;

import java.util.function.DoubleUnaryOperator;

import compat.DoubleUnaryOperatorDefaults;

public final class r0_2 implements DoubleUnaryOperator, ListenerSet.Event, bg {
    public final int c;
    public final Object d;
    public final Object e;

    @Override // com.yandex.mobile.ads.impl.bg
    public final void a(String str) {
        af.b((af) this.d, (mi1) this.e, str);
    }

    /**
     * Both stored objects must be DoubleUnaryOperator here; d is passed before e, so swapping the
     * constructor arguments changes the order the helper receives them.
     */
    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        return DoubleUnaryOperatorDefaults.applyInSequence((DoubleUnaryOperator) this.d, (DoubleUnaryOperator) this.e, d);
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final DoubleUnaryOperator andThen(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleUnaryOperatorDefaults.andThen(this, doubleUnaryOperator);
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final DoubleUnaryOperator compose(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleUnaryOperatorDefaults.compose(this, doubleUnaryOperator);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // In both branches d is cast to the event time and e to the changed parameters object.
        int i = this.c;
        Object obj2 = this.e;
        Object obj3 = this.d;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) obj3, (TrackSelectionParameters) obj2, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) obj3, (PlaybackParameters) obj2, (AnalyticsListener) obj);
                return;
        }
    }

    public r0_2(Object obj, Object obj2, int i) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }
}

/*
 * Stores two objects and passes them, cast per role, to a different static helper for each
 * interface it implements: g0.a from a, java.util.concurrent.a_2.h from accept,
 * DefaultTrackSelector.d from create, and a_2.s from invoke. None of these methods reads anything
 * but the two fields and its own arguments. andThen builds a combined BiConsumer through
 * BiConsumerCombinators.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.chartboost.sdk.impl.fc;
import com.chartboost.sdk.impl.g0;
import com.chartboost.sdk.impl.x1_2;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import functional.BiConsumerCombinators;

import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

public final class s0_2 implements com.applovin.exoplayer2.l.p.a_2, fc.b_2, DefaultTrackSelector.TrackInfo.Factory, BiConsumer {

    /**
     * A g0, ConcurrentMap, DefaultTrackSelector.Parameters or b_2.a_2, according to the method
     * called.
     */
    public final Object c;
    /**
     * An x1_2, BiFunction, String or e_2, matching c.
     */
    public final Object d;

    public s0_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final void a() {
        g0.a((g0) this.c, (x1_2) this.d);
    }

    @Override
    public final void accept(Object first, Object second) {
        // Both accepted arguments follow the stored map and BiFunction, in the order accept
        // received them.
        java.util.concurrent.a_2.h((ConcurrentMap) this.c, (BiFunction) this.d, first, second);
    }

    @Override
    public final BiConsumer andThen(BiConsumer consumer) {
        return BiConsumerCombinators.andThen(this, consumer);
    }

    @Override
    public final List create(int index, TrackGroup group, int[] values) {
        // The list comes straight from DefaultTrackSelector.d, with index, group and values passed
        // through untouched.
        return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.c, (String) this.d, index, group, values);
    }

    @Override
    public final void invoke(Object listener) {
        a_2.s((b_2.a_2) this.c, (e_2) this.d, (b_2) listener);
    }
}

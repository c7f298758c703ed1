/*
 * Two untyped values plus a selector, serving as a ListenerSet event with three dispatch targets
 * and as a BiPredicate whose logic is delegated to BiPredicateDefaults.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;

import java.util.function.BiPredicate;

import functions.BiPredicateDefaults;

/** Shared callback object; {@code switching_field} selects the call made by {@link #invoke}. */
public final class MetadataCueEventInvoker implements ListenerSet.Event, fc0.a_2, BiPredicate {
    /**
     * 0 selects the Metadata path, 1 the CueGroup path, and anything else the pq.Z path; for
     * example, 2 and 7 both reach the default branch.
     */
    public final int switching_field;
    public final Object first;
    public final Object second;

    public MetadataCueEventInvoker(Object first, Object second, int i) {
        this.switching_field = i;
        this.first = first;
        this.second = second;
    }

    /**
     * and, negate and or wrap this instance through BiPredicateDefaults rather than combining any
     * logic here.
     */
    @Override
    public final BiPredicate and(BiPredicate biPredicate) {
        return BiPredicateDefaults.and(this, biPredicate);
    }

    @Override
    public final void invoke(Object listener) {
        int i = this.switching_field;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) first, (Metadata) second, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.J((AnalyticsListener.EventTime) first, (CueGroup) second, (AnalyticsListener) listener);
                return;
            default:
                // The fully qualified Metadata is required because the simple name already refers
                // to the imported exoplayer2 class; the two are distinct types, so a value meant
                // for case 0 fails this cast.
                pq.Z((r9.a_2) first, (com.monetization.ads.exo.metadata.Metadata) second, (r9) listener);
                return;
        }
    }

    @Override
    public final BiPredicate negate() {
        return BiPredicateDefaults.negate(this);
    }

    @Override
    public final BiPredicate or(BiPredicate biPredicate) {
        return BiPredicateDefaults.or(this, biPredicate);
    }

    /**
     * Ignores switching_field: it casts first and second to BiPredicate and lets combinedTest
     * decide from left and right, so an instance used as a predicate must hold two predicates
     * rather than event data.
     */
    @Override
    public final boolean test(Object left, Object right) {
        return BiPredicateDefaults.combinedTest((BiPredicate) this.first, (BiPredicate) this.second, left, right);
    }
}

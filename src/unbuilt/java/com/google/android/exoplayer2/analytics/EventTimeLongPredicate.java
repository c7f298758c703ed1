/*
 * Wraps a single object behind five interfaces, each casting target to a different type: c for
 * a(), BaseDivTabbedCardUi for apply, EventListener for create, EventTime for invoke and
 * LongPredicate for test. Only the role an instance was built for works; calling another role's
 * method throws ClassCastException. and, or and negate build new predicates around this object
 * through LongPredicateDefaults.
 */
package com.google.android.exoplayer2.analytics;

import android.view.ViewGroup;

import com.google.android.exoplayer2.util.ListenerSet;
import com.monetization.ads.exo.offline.c;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;
import com.yandex.mobile.ads.impl.r31;

import java.util.function.LongPredicate;

import functions.LongPredicateDefaults;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class EventTimeLongPredicate implements ListenerSet.Event, r31.b_2, HeightCalculatorFactory.MeasureTabHeightFn, LongPredicate,
        EventListener.Factory {
    public final Object target;

    public EventTimeLongPredicate(Object target) {
        this.target = target;
    }

    @Override
    public final void a(r31 item, int i) {
        // item and i are forwarded unchanged after target.
        c.a((c) this.target, item, i);
    }

    @Override
    public final LongPredicate and(LongPredicate longPredicate) {
        return LongPredicateDefaults.and(this, longPredicate);
    }

    @Override
    public final int apply(ViewGroup viewGroup, int i, int i2) {
        return BaseDivTabbedCardUi.a((BaseDivTabbedCardUi) this.target, viewGroup, i, i2);
    }

    @Override
    public final EventListener create(Call call) {
        // Returns the listener that Util.a produces from the wrapped EventListener and this call.
        return Util.a((EventListener) this.target, call);
    }

    @Override
    public final void invoke(Object listener) {
        // Only the event time and the listener travel; no other data is carried.
        DefaultAnalyticsCollector.o((AnalyticsListener.EventTime) this.target, (AnalyticsListener) listener);
    }

    @Override
    public final LongPredicate negate() {
        return LongPredicateDefaults.negate(this);
    }

    @Override
    public final LongPredicate or(LongPredicate longPredicate) {
        return LongPredicateDefaults.or(this, longPredicate);
    }

    /**
     * test hands both target and value to LongPredicateDefaults.negatedTest and returns its answer
     * unchanged; target must itself be a LongPredicate.
     */
    @Override
    public final boolean test(long value) {
        return LongPredicateDefaults.negatedTest((LongPredicate) this.target, value);
    }
}

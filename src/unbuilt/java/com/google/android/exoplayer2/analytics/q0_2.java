package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;

import io.reactivex.FlowableEmitter;

import java.util.function.BiConsumer;
import java.util.function.DoublePredicate;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

public final class q0_2 implements ListenerSet.Event, ProgramaticContextualTriggers.Listener, DoublePredicate, BiConsumer {
    /**
     * Chooses the branch in accept; test, invoke, onEventTrigger and the predicate combinators
     * ignore it.
     */
    public final int c;
    /**
     * The sole captured value; its runtime type decides which interface methods can run without a
     * cast failure.
     */
    public final Object d;

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.c) {
            case 3:
                Collectors.V((ToIntFunction) this.d, (long[]) obj, obj2);
                return;
            default:
                Collectors.c0((ToDoubleFunction) this.d, (double[]) obj, obj2);
                return;
        }
    }

    @Override // java.util.function.DoublePredicate
    public final boolean test(double d) {
        return compat.DoublePredicateDefaults.evaluate((DoublePredicate) this.d, d);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.n0((AnalyticsListener.EventTime) this.d, (AnalyticsListener) obj);
    }

    @Override // com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers.Listener
    public final void onEventTrigger(String str) {
        ProgrammaticContextualTriggerFlowableModule.b((FlowableEmitter) this.d, str);
    }

    @Override // java.util.function.BiConsumer
    public final java.util.function.BiConsumer andThen(java.util.function.BiConsumer biConsumer) {
        switch (this.c) {
            case 3:
                return compat.BiConsumerDefaults.andThen(this, biConsumer);
            default:
                return compat.BiConsumerDefaults.andThen(this, biConsumer);
        }
    }

    @Override // java.util.function.DoublePredicate
    public final java.util.function.DoublePredicate and(java.util.function.DoublePredicate doublePredicate) {
        return compat.DoublePredicateDefaults.and(this, doublePredicate);
    }

    @Override // java.util.function.DoublePredicate
    public final java.util.function.DoublePredicate or(java.util.function.DoublePredicate doublePredicate) {
        return compat.DoublePredicateDefaults.or(this, doublePredicate);
    }

    @Override // java.util.function.DoublePredicate
    public final java.util.function.DoublePredicate negate() {
        return compat.DoublePredicateDefaults.negate(this);
    }

    public q0_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }
}

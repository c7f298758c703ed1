/*
 * Holds two objects and a kind code and answers to four interfaces: invoke() serves the listener
 * callbacks, test() the Predicate and accept() the BiConsumer. Only invoke() reads the kind, and
 * the other methods cast d and e to the functional types they need. Unlike the other classes here,
 * it does not implement ListenerSet.Event.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.yandex.mobile.ads.impl.eh1;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import functional.BiConsumerDefaults;
import functional.PredicateDefaults;

public final class h0
        implements com.applovin.exoplayer2.l.p.a_2, fc0.a_2, Predicate, BiConsumer {
    // Selects which of the merged callbacks invoke() performs.
    public final int c;
    public final Object d;
    public final Object e;

    public h0(Object first, Object second, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void accept(Object container, Object element) {
        // d must be a BinaryOperator, e a Function and container an Object[]; Collectors.m0
        // receives them together with the element.
        Collectors.m0((BinaryOperator) this.d, (Function) this.e, (Object[]) container, element);
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public final BiConsumer andThen(BiConsumer consumer) {
        return BiConsumerDefaults.andThen(this, consumer);
    }

    @Override
    public final void invoke(Object listener) {
        Object second = this.e;
        Object first = this.d;
        switch (this.c) {
            case 0:
                a_2.u((b_2.a_2) first, (an.a_2) second, (b_2) listener);
                return;
            // Any nonzero kind lands here; second must then be an eh1 and the listener an r9.
            default:
                pq.m((r9.a_2) first, (eh1) second, (r9) listener);
                return;
        }
    }

    @Override
    public final Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    public final boolean test(Object value) {
        // Here d and e must both be Predicates, so an instance built for accept() throws
        // ClassCastException unless its objects also implement Predicate.
        return PredicateDefaults.evaluate((Predicate) this.d, (Predicate) this.e, value);
    }
}

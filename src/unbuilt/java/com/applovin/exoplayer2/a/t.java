/*
 * Carries three captured objects and a variant. As a BiConsumer, accept ignores the variant and
 * passes the three objects, cast to a Function, a Supplier and a BiConsumer, to Collectors.w
 * together with a ConcurrentMap container and an element. As an event, invoke sends the three
 * objects and the listener to a_2.r for variant 0 and to pq.a0 for any other variant.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.jc0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;
import com.yandex.mobile.ads.impl.uf0;

import functional.BiConsumerCombinators;

import java.util.concurrent.ConcurrentMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public final class t implements com.applovin.exoplayer2.l.p.a_2, fc0.a_2, BiConsumer {

    // Selects which callback invoke() forwards to
    public final int c;
    /**
     * A Function for accept, and a b_2.a_2 or r9.a_2 for invoke.
     */
    public final Object d;
    /**
     * A Supplier for accept, and a j or jc0 for invoke.
     */
    public final Object e;
    /**
     * A BiConsumer for accept, and an m or uf0 for invoke.
     */
    public final Object f;

    /**
     * The variant is the second constructor argument, so new t(a, 0, b, c) stores d=a, e=b, f=c
     * and variant 0.
     */
    public t(Object first, int variant, Object second, Object third) {
        this.c = variant;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public final void accept(Object container, Object element) {
        // The container must be a ConcurrentMap here, and a plain Map fails the cast.
        Collectors.w((Function) this.d, (Supplier) this.e, (BiConsumer) this.f, (ConcurrentMap) container, element);
    }

    @Override
    public final BiConsumer andThen(BiConsumer consumer) {
        return BiConsumerCombinators.andThen(this, consumer);
    }

    @Override
    public final void invoke(Object listener) {
        int variant = this.c;
        Object third = this.f;
        Object second = this.e;
        Object first = this.d;
        switch (variant) {
            case 0:
                a_2.r((b_2.a_2) first, (j) second, (m) third, (b_2) listener);
                return;
            default:
                pq.a0((r9.a_2) first, (jc0) second, (uf0) third, (r9) listener);
                return;
        }
    }
}

/*
 * Captures three objects and plays two roles. As a BiConsumer, accept passes them, cast to two
 * Functions and a BinaryOperator, to Collectors.j0 together with the map container and the
 * element. As a listener event, invoke passes them to a_2.J as b_2.a_2, j and m. andThen wraps
 * this instance through BiConsumerCombinators.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;

import functional.BiConsumerCombinators;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class p0_2 implements com.applovin.exoplayer2.l.p.a_2, BiConsumer {

    public final Object c;
    public final Object d;
    public final Object e;

    public p0_2(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final void accept(Object container, Object element) {
        // The container must be a Map or the cast throws ClassCastException, while the element is
        // passed on as is.
        Collectors.j0((Function) this.c, (Function) this.d, (BinaryOperator) this.e, (Map) container, element);
    }

    @Override
    public final BiConsumer andThen(BiConsumer consumer) {
        return BiConsumerCombinators.andThen(this, consumer);
    }

    @Override
    public final void invoke(Object listener) {
        a_2.J((b_2.a_2) this.c, (j) this.d, (m) this.e, (b_2) listener);
    }
}

/*
 * Acts both as a listener event that forwards its two captured objects to a_2.k and as an
 * IntUnaryOperator built from two stored operators. applyAsInt hands both operators and the
 * operand to IntUnaryOperatorCombinators.applyChained. andThen and compose return combinators that
 * wrap this instance.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am;

import functional.IntUnaryOperatorCombinators;

import java.util.function.IntUnaryOperator;

public final class v_2 implements com.applovin.exoplayer2.l.p.a_2, IntUnaryOperator {

    /**
     * Cast to IntUnaryOperator in applyAsInt and to b_2.a_2 in invoke, so an instance serves only
     * one role.
     */
    public final Object c;
    /**
     * Cast to IntUnaryOperator in applyAsInt and to am in invoke, mirroring c.
     */
    public final Object d;

    public v_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final IntUnaryOperator andThen(IntUnaryOperator operator) {
        return IntUnaryOperatorCombinators.andThen(this, operator);
    }

    @Override
    public final int applyAsInt(int operand) {
        return IntUnaryOperatorCombinators.applyChained((IntUnaryOperator) this.c, (IntUnaryOperator) this.d, operand);
    }

    @Override
    public final IntUnaryOperator compose(IntUnaryOperator operator) {
        return IntUnaryOperatorCombinators.compose(this, operator);
    }

    @Override
    public final void invoke(Object listener) {
        a_2.k((b_2.a_2) this.c, (am) this.d, (b_2) listener);
    }
}

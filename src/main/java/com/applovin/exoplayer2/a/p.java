/*
 * Captures two objects and serves both as a listener event and as a java.util.function.Function,
 * casting the same pair differently in each role. As a Function, apply hands both stored functions
 * and the input to FunctionCombinators.applyChained, and andThen and compose wrap this instance.
 * As an event, invoke passes the pair and the listener to a_2.R.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;

import functional.FunctionCombinators;

import java.util.function.Function;

public final class p implements com.applovin.exoplayer2.l.p.a_2, Function {

    /**
     * Cast to Function in apply and to b_2.a_2 in invoke, so an instance works in only one of the
     * two roles.
     */
    public final Object c;
    public final Object d;

    public p(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final Function andThen(Function function) {
        return FunctionCombinators.andThen(this, function);
    }

    @Override
    public final Object apply(Object input) {
        // Both fields must hold Function instances here, and c then d are handed on in that order.
        return FunctionCombinators.applyChained((Function) this.c, (Function) this.d, input);
    }

    @Override
    public final Function compose(Function function) {
        return FunctionCombinators.compose(this, function);
    }

    @Override
    public final void invoke(Object listener) {
        a_2.R((b_2.a_2) this.c, (e_2) this.d, (b_2) listener);
    }
}

/*
 * Keeps one object that serves two roles. apply treats it as a MaterialDynamicColors and hands it,
 * with the given DynamicScheme, to MaterialDynamicColors.d. invoke treats it as a b_2.a_2 and
 * hands it, with the listener, to a_2.P.
 */
package com.applovin.exoplayer2.a;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import functional.FunctionCombinators;

import java.util.function.Function;

public final class q0_2 implements com.applovin.exoplayer2.l.p.a_2, Function {

    /**
     * Shared by both roles, so its runtime type decides which of apply and invoke can succeed.
     */
    public final Object c;

    public q0_2(Object target) {
        this.c = target;
    }

    @Override
    public final Function andThen(Function function) {
        return FunctionCombinators.andThen(this, function);
    }

    @Override
    public final Object apply(Object scheme) {
        // Goes through the static MaterialDynamicColors.d and passes the stored object as its
        // first argument.
        return MaterialDynamicColors.d((MaterialDynamicColors) this.c, (DynamicScheme) scheme);
    }

    @Override
    public final Function compose(Function function) {
        return FunctionCombinators.compose(this, function);
    }

    @Override
    public final void invoke(Object listener) {
        a_2.P((b_2.a_2) this.c, (b_2) listener);
    }
}

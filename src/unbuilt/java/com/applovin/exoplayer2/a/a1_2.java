/*
 * Stores a kind code and one target and answers to four interfaces. invoke() branches on the kind,
 * while apply() and test() ignore it and cast the target straight to their own expected type. The
 * and, or, negate, andThen and compose methods are delegated to helper classes.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.BiPredicate;
import java.util.function.Function;

import functional.BiPredicateDefaults;
import functional.FunctionDefaults;

public final class a1_2
        implements com.applovin.exoplayer2.l.p.a_2, ListenerSet.Event, Function, BiPredicate {
    // Selects which of the merged callbacks invoke() performs.
    public final int c;
    /**
     * Its required type depends on the entry point: b_2.a_2 or SimpleBasePlayer.State for invoke,
     * MaterialDynamicColors for apply, and BiPredicate for test; any other type throws
     * ClassCastException at the cast.
     */
    public final Object d;

    public a1_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final BiPredicate and(BiPredicate other) {
        return BiPredicateDefaults.and(this, other);
    }

    @Override
    public final Function andThen(Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.O1((MaterialDynamicColors) this.d, (DynamicScheme) scheme);
    }

    @Override
    public final Function compose(Function function) {
        return FunctionDefaults.compose(this, function);
    }

    @Override
    public final void invoke(Object listener) {
        Object target = this.d;
        switch (this.c) {
            case 0:
                a_2.q((b_2.a_2) target, (b_2) listener);
                return;
            // Every kind except 0 takes this branch, for example kind 1.
            default:
                SimpleBasePlayer.u((SimpleBasePlayer.State) target, (Player.Listener) listener);
                return;
        }
    }

    @Override
    public final BiPredicate negate() {
        return BiPredicateDefaults.negate(this);
    }

    @Override
    public final BiPredicate or(BiPredicate other) {
        return BiPredicateDefaults.or(this, other);
    }

    @Override
    public final boolean test(Object first, Object second) {
        return BiPredicateDefaults.evaluate((BiPredicate) this.d, first, second);
    }
}

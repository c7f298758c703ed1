/*
 * Keeps a single object and exposes it through three unrelated roles. As a Function, it asks a
 * MaterialDynamicColors for highestSurface of the given DynamicScheme. As an
 * AnimatableView.Listener, it starts an Animator when an animation ends. As a listener event, it
 * passes the object to a_2.p.
 */
package com.applovin.exoplayer2.a;

import android.animation.Animator;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import functional.FunctionCombinators;

import java.util.function.Function;

public final class o0_2 implements com.applovin.exoplayer2.l.p.a_2, Function, AnimatableView.Listener {

    /**
     * Cast to MaterialDynamicColors, Animator or b_2.a_2 depending on the method called, so the
     * other casts throw ClassCastException for the same instance.
     */
    public final Object c;

    public o0_2(Object target) {
        this.c = target;
    }

    @Override
    public final Function andThen(Function function) {
        return FunctionCombinators.andThen(this, function);
    }

    @Override
    public final Object apply(Object scheme) {
        // Returns whatever highestSurface computes for the scheme passed in.
        return ((MaterialDynamicColors) this.c).highestSurface((DynamicScheme) scheme);
    }

    @Override
    public final Function compose(Function function) {
        return FunctionCombinators.compose(this, function);
    }

    @Override
    public final void invoke(Object listener) {
        a_2.p((b_2.a_2) this.c, (b_2) listener);
    }

    /**
     * Calls start on the stored Animator every time this callback fires.
     */
    @Override
    public final void onAnimationEnd() {
        ((Animator) this.c).start();
    }
}

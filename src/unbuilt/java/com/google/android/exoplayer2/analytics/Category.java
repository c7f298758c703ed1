/*
 * One object serves two unrelated callback roles through three untyped fields. As a
 * ListenerSet.Event it forwards them as event time, format and reuse evaluation, with the
 * listener, to DefaultAnalyticsCollector.d. As a Function it forwards them as three Functions,
 * with the incoming DynamicScheme, to DynamicColor.j.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

import functions.FunctionDefaults;

/**
 * The fields are cast only when a role's method runs, so the constructor accepts anything, and a
 * mismatch shows up later as a ClassCastException.
 */
public final class Category implements ListenerSet.Event, Function {
    public final Object first;
    public final Object second;
    public final Object third;

    public Category(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Function andThen(Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    @Override
    public final Object apply(Object scheme) {
        // apply returns whatever DynamicColor.j returns; andThen and compose instead build
        // composed functions through FunctionDefaults with this object as one side.
        return DynamicColor.j((Function) this.first, (Function) this.second, (Function) this.third, (DynamicScheme) scheme);
    }

    @Override
    public final Function compose(Function function) {
        return FunctionDefaults.compose(this, function);
    }

    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.d((AnalyticsListener.EventTime) this.first, (Format) this.second, (DecoderReuseEvaluation) this.third, (AnalyticsListener) listener);
    }
}

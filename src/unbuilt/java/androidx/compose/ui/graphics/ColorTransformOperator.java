/*
 * Wraps a Kotlin one-argument function as a DoubleUnaryOperator, so that it can be passed where a
 * DoubleUnaryOperator is required.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

import functions.DoubleUnaryOperatorDefaults;

/**
 * Adapter that turns a Kotlin function into a framework DoubleUnaryOperator.
 */
public final class ColorTransformOperator implements DoubleUnaryOperator {
    public final Function1 function;

    public ColorTransformOperator(Function1 function1) {
        this.function = function1;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final DoubleUnaryOperator andThen(DoubleUnaryOperator doubleUnaryOperator) {
        // andThen and compose delegate to shared defaults instead of building the chain here.
        return DoubleUnaryOperatorDefaults.andThen(this, doubleUnaryOperator);
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // Passes each value, together with the wrapped function, to ColorSpaceVerificationHelper.c
        // and returns its result.
        return ColorSpaceVerificationHelper.c(this.function, d);
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final DoubleUnaryOperator compose(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleUnaryOperatorDefaults.compose(this, doubleUnaryOperator);
    }
}

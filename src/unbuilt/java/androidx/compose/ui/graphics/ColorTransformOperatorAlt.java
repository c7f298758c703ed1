/*
 * Has the same adapter shape as ColorTransformOperator, but each value goes to
 * ColorSpaceVerificationHelper.a instead of c.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

import functions.DoubleUnaryOperatorDefaults;

public final class ColorTransformOperatorAlt implements DoubleUnaryOperator {
    /**
     * The wrapped function, which is passed unchanged with each input to the helper.
     */
    public final Function1 function;

    public ColorTransformOperatorAlt(Function1 function1) {
        this.function = function1;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final DoubleUnaryOperator andThen(DoubleUnaryOperator doubleUnaryOperator) {
        // Composition is delegated to DoubleUnaryOperatorDefaults, so chaining behaves as it does
        // in ColorTransformOperator.
        return DoubleUnaryOperatorDefaults.andThen(this, doubleUnaryOperator);
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        return ColorSpaceVerificationHelper.a(this.function, d);
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final DoubleUnaryOperator compose(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleUnaryOperatorDefaults.compose(this, doubleUnaryOperator);
    }
}

/*
 * Static forms of IntUnaryOperator.andThen and compose: each rejects a null second operator at
 * once and returns a lambda that chains both through applyChained.
 */
package functional;

import java.util.Objects;
import java.util.function.IntUnaryOperator;

/** Desugared default methods of IntUnaryOperator, for classes that implement it. */
public final class IntUnaryOperatorCombinators {
    public static IntUnaryOperator andThen(IntUnaryOperator operator, IntUnaryOperator after) {
        Objects.requireNonNull(after);
        return operand -> applyChained(operator, after, operand);
    }

    public static IntUnaryOperator compose(IntUnaryOperator operator, IntUnaryOperator before) {
        Objects.requireNonNull(before);
        return operand -> applyChained(before, operator, operand);
    }

    /**
     * Example: with first = x + 1 and second = x * 2, operand 3 gives (3 + 1) * 2 = 8.
     */
    public static int applyChained(IntUnaryOperator first, IntUnaryOperator second, int operand) {
        return second.applyAsInt(first.applyAsInt(operand));
    }
}

/*
 * Raw-typed static forms of Function.andThen and compose: each rejects a null second function at
 * once and returns a lambda that runs both through applyChained.
 */
package functional;

import java.util.Objects;
import java.util.function.Function;

/** Desugared default methods of Function, for classes that implement it. */
public final class FunctionCombinators {
    public static Function andThen(Function function, Function after) {
        Objects.requireNonNull(after);
        return input -> applyChained(function, after, input);
    }

    public static Function compose(Function function, Function before) {
        Objects.requireNonNull(before);
        // Order is swapped here: before runs first, so compose(f, g) applied to x gives f(g(x)).
        return input -> applyChained(before, function, input);
    }

    public static Object applyChained(Function first, Function second, Object input) {
        return second.apply(first.apply(input));
    }
}

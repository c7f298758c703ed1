/*
 * BinaryOperator that merges two Maps by handing them, with a stored BinaryOperator, to
 * Collectors.g, and returns that result.
 */
package java.util.stream;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class n implements BinaryOperator {
    /**
     * Operator fixed at construction and given to Collectors.g on every merge, left map before
     * right.
     */
    public final BinaryOperator c;

    public n(BinaryOperator binaryOperator) {
        this.c = binaryOperator;
    }

    @Override
    public final BiFunction andThen(Function function) {

        return CompositionDefaults.BiFunctionCombinators.andThen(this, function);

    }

    @Override
    public final Object apply(Object object, Object object2) {
        Map map = (Map) object;
        Map map2 = (Map) object2;
        return Collectors.g(this.c, map, map2);
    }

}

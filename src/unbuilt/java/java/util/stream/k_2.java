/*
 * Acts as a Function that passes an OptionalBox to Collectors.c. It also acts as a Supplier of
 * empty ConcurrentHashMap instances.
 */
package java.util.stream;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

public final class k_2 implements Function, Supplier {


    @Override
    public final Function andThen(Function function) {
        return CompositionDefaults.FunctionCombinators.andThen(this, function);
    }

    @Override
    public final Object apply(Object object) {
        return Collectors.c((OptionalBox) object);
    }

    @Override
    public final Function compose(Function function) {
        return CompositionDefaults.FunctionCombinators.compose(this, function);
    }

    /**
     * Each call returns a new, empty map, so separate callers never share one container.
     */
    @Override
    public final Object get() {
        return new ConcurrentHashMap();
    }
}

/*
 * Function that casts its input to ConcurrentMap and returns the result of Collectors.j applied to
 * the stored Function and that map.
 */
package java.util.stream;

import java.util.concurrent.ConcurrentMap;
import java.util.function.Function;

public final class m implements Function {
    /**
     * Fixed at construction and passed to Collectors.j on every apply.
     */
    public final Function c;
    public m(Function function){
        this.c=function;
    }
    
    @Override
    public final Function andThen(Function function) {
        return CompositionDefaults.FunctionCombinators.andThen(this, function);
    }
    
    @Override
    public final Object apply(Object object) {
        // A non-ConcurrentMap input fails this cast with ClassCastException.
        return Collectors.j(this.c, (ConcurrentMap)object);
    }

    @Override
    public final Function compose(Function function) {
        return CompositionDefaults.FunctionCombinators.compose(this, function);
    }
}

/*
 * Function whose behaviour is picked by a mode number fixed at construction. Mode 0 treats the
 * stored payload as a Collector and the input as a Collectors.Partition, and returns
 * Collectors.O's result. Every other mode treats the payload as a Supplier and returns
 * Collectors.t's result. The payload is cast on each call, so a payload that does not match the
 * mode fails only when apply runs.
 */
package java.util.stream;

import java.util.function.Function;
import java.util.function.Supplier;

public final class q implements Function {
    /**
     * Payload whose required type depends on c: a Collector for 0, a Supplier otherwise.
     */
    public final Object d;
    public final int c;

    public q(Object payload, int n) {
        this.c = n;
        this.d = payload;
    }

    @Override
    public final Function andThen(Function afterOperation) {
        // Both branches build the same composition, so the mode does not change andThen; compose
        // below works the same way.
        switch (this.c) {
            default: {
                return CompositionDefaults.FunctionCombinators.andThen(this, afterOperation);
            }
            case 0: {
                return CompositionDefaults.FunctionCombinators.andThen(this, afterOperation);
            }
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (this.c) {
            default: {
                
                // Any mode other than 0, for example 1 or 7, comes here, and the input is passed
                // on uncast.
                return Collectors.t(
                        (Supplier) this.d,
                        input);
            }
            case 0: {
                
                // The input must be a Collectors.Partition here or the cast throws.
                return Collectors.O((Collector) this.d,
                        (Collectors.Partition) input);
            }
        }
    }

    @Override
    public final Function compose(Function beforeOperation) {
        switch (this.c) {
            default: {
                return CompositionDefaults.FunctionCombinators.compose(this, beforeOperation);
            }
            case 0: {
                return CompositionDefaults.FunctionCombinators.compose(this, beforeOperation);
            }
        }
    }
}

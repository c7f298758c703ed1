/*
 * Supplier whose result is chosen by a mode fixed at construction; it also serves as a
 * ToLongFunction that passes any object to ReferencePipeline.d.
 */
package java.util.stream;

import java.util.function.Supplier;
import java.util.function.ToLongFunction;

public final class l0_2 implements Supplier, ToLongFunction {    
    /**
     * Mode number read by get; set once.
     */
    public final int c;

    public l0_2(int n) {
        this.c = n;
    }

    @Override
    public final long applyAsLong(Object object) {
        return ReferencePipeline.d(object);
    }
    
    @Override
    public final Object get() {
        // Only 0 selects DoublePipeline.j; every other value, such as 1 or 5, falls to
        // LongPipeline.j.
        switch (this.c) {
            case 0: {
                return DoublePipeline.j();
            }
            default: {
                return LongPipeline.j();
            }
        }
    }    
}

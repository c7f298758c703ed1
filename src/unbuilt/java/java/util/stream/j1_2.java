/*
 * IntToLongFunction that passes each int to IntPipeline.g and returns its long result.
 */
package java.util.stream;

import java.util.function.IntToLongFunction;

public final class j1_2 implements IntToLongFunction {
    
    @Override
    public final long applyAsLong(int integer) {
          return  IntPipeline.g(integer);
    }    
}

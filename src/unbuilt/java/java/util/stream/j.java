/*
 * BinaryOperator that casts both operands to OptionalBox and returns whatever Collectors.K makes
 * of the pair; andThen chains a Function on through the shared composition helper.
 */
package java.util.stream;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class j implements BinaryOperator {
     @Override
     public final Object apply(Object object, Object object2) {
         return Collectors.K((OptionalBox)object, (OptionalBox)object2);
     }
     
     @Override
     public final BiFunction andThen(Function function) {
         return CompositionDefaults.BiFunctionCombinators.andThen(this, function);
     }
    
}

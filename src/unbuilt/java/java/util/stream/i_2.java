/*
 * BiConsumer whose first argument must be an OptionalBox; it passes the second argument to that
 * box's accept, and any other first argument fails the cast.
 */
package java.util.stream;

import java.util.function.BiConsumer;

public final class i_2 implements BiConsumer {
    @Override
    public final void accept(Object object, Object object2) {
         ((OptionalBox)object).accept(object2);
    }
    
    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        return CompositionDefaults.BiConsumerCombinators.andThen(this, biConsumer);
    }
}

/*
 * LongConsumer adapter that forwards each long to a stored Sink, so code that expects a
 * LongConsumer can feed that sink.
 */
package java.util.stream;

import java.util.function.LongConsumer;

public final class p1_2 implements LongConsumer {
     public final Sink c;
    
    public p1_2(Sink sink) {
        this.c=sink;
    }
    
     @Override
     public final void accept(long l) {
           // Calls the sink's long overload; what that overload does is up to the sink.
           this.c.accept(l);
    }
     
     @Override
     public final LongConsumer andThen(LongConsumer longConsumer) {
         return CompositionDefaults.LongConsumerCombinators.andThen(this, longConsumer);
}
}

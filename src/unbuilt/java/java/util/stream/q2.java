/*
 * Consumer that keeps a BiConsumer and a second fixed object. It hands both, with each incoming
 * element, to ReferencePipeline.f.
 */
package java.util.stream;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class q2 implements Consumer {
    /**
     * Both fields are set once by the constructor; the same pair goes with every element.
     */
    public final BiConsumer c;
    public final Object d;
    
    public q2(BiConsumer accumulator,Object key){
        this.c=accumulator;
        this.d=key;
    }
    
    @Override
    public final void accept(Object object) {
  
        // The element is passed on uncast, after the two stored values.
        ReferencePipeline.f(this.c,this.d,object);
    }
    
    
    @Override
    public final Consumer andThen(Consumer consumer) {
        return CompositionDefaults.ConsumerCombinators.andThen(this, consumer);
    }

}

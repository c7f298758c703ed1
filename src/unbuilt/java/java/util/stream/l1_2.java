/*
 * IntConsumer that forwards each int, together with a stored IntPipeline$7$1 instance, to the
 * static IntPipeline$7$1.a.
 */
package java.util.stream;

import java.util.function.IntConsumer;

public final class l1_2 implements IntConsumer
{
    /**
     * The instance passed with every value; set once by the constructor.
     */
    public final IntPipeline$7$1 c;
    
    public l1_2(IntPipeline$7$1 sink) {
        this.c = sink;
    }
    
    
    @Override
    public final void accept(int n) {
        IntPipeline$7$1.a(this.c, n);
    }
        
    @Override
    public final IntConsumer andThen(IntConsumer intConsumer) {
        return CompositionDefaults.IntConsumerCombinators.andThen(this, intConsumer);
    }

}

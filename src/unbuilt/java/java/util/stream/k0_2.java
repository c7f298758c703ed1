/*
 * DoubleConsumer adapter that forwards each double to a stored Sink, so code that expects a
 * DoubleConsumer can feed that sink.
 */
package java.util.stream;

import java.util.function.DoubleConsumer;

public final class k0_2 implements DoubleConsumer {
    public final Sink c;

    public k0_2(Sink sink) {
        this.c = sink;
    }

    @Override
    public final void accept(double value) {
        // Calls the sink's double overload; what that overload does is up to the sink.
        this.c.accept(value);
    }

    @Override
    public final DoubleConsumer andThen(DoubleConsumer after) {
        return CompositionDefaults.DoubleConsumerCombinators.andThen(this, after);
    }

}

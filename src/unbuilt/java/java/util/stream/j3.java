/*
 * Long sink that appends each long to a stored SpinedBuffer.OfLong. Begin, end, the cancellation
 * query and the double, int, boxed and Object overloads are instead handed, with this sink, to
 * static helpers on r2 and u2.
 */
package java.util.stream;

import java.util.function.Consumer;
import java.util.function.LongConsumer;

public final class j3
implements Sink.OfLong {
    /**
     * The buffer that collects values; it is fixed at construction and every accept(long) writes
     * into it.
     */
    public final SpinedBuffer.OfLong c;

    public j3(SpinedBuffer.OfLong ofLong) {
        this.c = ofLong;
    }

    @Override
    public final void accept(double d) {
        // Doubles go to r2 with this sink, not into the buffer.
        r2.a(this, d);
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return CompositionDefaults.ConsumerCombinators.andThen(this, consumer);
    }

    @Override
    public final void begin(long l) {
        r2.d(this, l);
    }

    @Override
    public final boolean cancellationRequested() {
        return r2.e(this);
    }

    @Override
    public final void end() {
        r2.f(this);
    }

    @Override
    public final void accept(int n) {
        // Ints likewise go to r2 rather than being widened into the buffer here.
        r2.b(this, n);
    }

    @Override
    public final LongConsumer andThen(LongConsumer longConsumer) {
        return CompositionDefaults.LongConsumerCombinators.andThen(this, longConsumer);
    }

    @Override
    public final void accept(long l) {
        // Only this overload writes to the buffer directly.
        this.c.accept(l);
    }

    @Override
    public final void accept(Long l) {
        // The boxed form is routed through u2 instead of being unboxed here.
        u2.a(this, l);
    }

    @Override
    public final void accept(Object object) {
        u2.b(this, object);
    }
}

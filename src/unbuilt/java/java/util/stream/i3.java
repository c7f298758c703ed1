/*
 * Long sink that sends each long to the wrapped LongConsumer. The other calls are handed, with
 * this sink, to static helpers on r2 and u2. These are the double and int overloads, begin, end,
 * the cancellation query and the boxed and Object overloads.
 */
package java.util.stream;

import java.util.function.Consumer;
import java.util.function.LongConsumer;

public final class i3 
implements Sink.OfLong {
    /**
     * Receives every value passed to accept(long); set once by the constructor and never replaced.
     */
    public final LongConsumer c;
    
    public i3(LongConsumer longConsumer) {
        this.c = longConsumer;
    }
    
    @Override
    public final void accept(double d) {
        // The double overload does not reach c; it goes to r2 together with this sink.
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
        // Ints also go to r2 rather than being widened and sent to c here.
        r2.b(this, n);
    }
    
    @Override
    public final LongConsumer andThen(LongConsumer longConsumer) {
        return CompositionDefaults.LongConsumerCombinators.andThen(this, longConsumer);
    }
    
    @Override
    public final void accept(long l) {
        // Only this overload reaches the wrapped consumer directly.
        this.c.accept(l);
    }
    
    @Override
    public final void accept(Long l) {
        // Boxed input is routed through u2 with this sink instead of being unboxed here.
        u2.a(this, l);
    }
    
    @Override
    public final void accept(Object object) {
        u2.b(this, object);
    }
}

/*
 * Holds two objects whose meaning depends on the entry point used. test() takes them as an
 * EmbeddingAdapter and a Set and checks a Pair, and invoke() as an analytics EventTime and
 * DecoderCounters passed with the AnalyticsListener handed in. then() takes them as a
 * ConfigRealtimeHttpClient and a stored Task, continued from another Task. Each entry point casts
 * both fields, so only the one matching the stored types runs without ClassCastException.
 */
package androidx.window.embedding;

import android.util.Pair;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.util.Set;
import java.util.function.Predicate;

import functions.PredicateCombinators;

/** Shared callback object; which interface method is used depends on the types of the stored objects. */
public final class e_2 implements Predicate, ListenerSet.Event, Continuation {
    public final Object c;
    public final Object d;

    public e_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return PredicateCombinators.a(this, predicate);
    }

    @Override
    public final void invoke(Object value) {
        DefaultAnalyticsCollector.k((AnalyticsListener.EventTime) this.c, (DecoderCounters) this.d,
                (AnalyticsListener) value);
    }

    @Override
    public final Predicate negate() {
        return PredicateCombinators.b(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return PredicateCombinators.c(this, predicate);
    }

    @Override
    public final boolean test(Object value) {
        return EmbeddingAdapter.d((EmbeddingAdapter) this.c, (Set) this.d, (Pair) value);
    }

    @Override
    public final Object then(Task task) {
        // Both the Task stored at construction and the Task this continuation receives reach the
        // static method, the stored one first.
        return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.c, (Task) this.d, task);
    }
}

/*
 * Wraps an owner and an iterable so they can be handed later to a static method of the owner's
 * class, either as a Predicate through test() or as a SynchronizationGuard.CriticalSection through
 * execute(). An Uploader owner fits execute(), while an EmbeddingAdapter owner with a Set fits
 * test(); the other entry point then fails with ClassCastException.
 */
package androidx.window.embedding;

import android.util.Pair;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Set;
import java.util.function.Predicate;

import functions.PredicateCombinators;

/** Shared callback object; which interface method is used depends on how the stored objects are typed. */
public final class a_2 implements Predicate, SynchronizationGuard.CriticalSection {
    public final Object c;
    public final Iterable d;

    /**
     * Parameter order is iterable then owner, the reverse of the fields c and d.
     */
    public a_2(Iterable iterable, Object owner) {
        this.c = owner;
        this.d = iterable;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return PredicateCombinators.a(this, predicate);
    }

    @Override
    public final Object execute() {
        return Uploader.g((Uploader) this.c, this.d);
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
        return EmbeddingAdapter.c((EmbeddingAdapter) this.c, (Set) this.d, (Pair) value);
    }
}

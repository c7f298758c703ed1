/*
 * Wraps a SplitRule as a Predicate over WindowMetrics, so the rule can be checked against window
 * metrics through EmbeddingAdapter's static method b.
 */
package androidx.window.embedding;

import android.view.WindowMetrics;

import java.util.function.Predicate;

import functions.PredicateCombinators;

public final class c implements Predicate {
    public final SplitRule c;

    public c(SplitRule rule) {
        this.c = rule;
    }

    /**
     * and, negate and or override the Predicate defaults and route composition through
     * PredicateCombinators instead.
     */
    @Override
    public final Predicate and(Predicate predicate) {
        return PredicateCombinators.a(this, predicate);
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
        return EmbeddingAdapter.b(this.c, (WindowMetrics) value);
    }
}

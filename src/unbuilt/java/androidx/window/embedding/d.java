/*
 * Lets one stored object serve as a Predicate, a Function or a p.a_2 listener, each method casting
 * it differently. test() reads it as a Set matched against an Intent, and apply() as
 * MaterialDynamicColors whose highestSurface result for a DynamicScheme is returned. invoke()
 * reads it as the nested a_2 type and passes it with the incoming b_2 to a static method. A
 * mismatched entry point throws ClassCastException.
 */
package androidx.window.embedding;

import android.content.Intent;

import com.applovin.exoplayer2.l.p;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import functions.FunctionCombinators;
import functions.PredicateCombinators;

/** Shared callback object; which interface method is used depends on the type of the stored object. */
public final class d implements Predicate, p.a_2, Function {
    public final Object c;

    public d(Object target) {
        this.c = target;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return PredicateCombinators.a(this, predicate);
    }

    /**
     * andThen and compose override the Function defaults and go through FunctionCombinators, with
     * this object as the first argument in both.
     */
    @Override
    public final Function andThen(Function function) {
        return FunctionCombinators.a(this, function);
    }

    @Override
    public final Object apply(Object value) {
        return ((MaterialDynamicColors) this.c).highestSurface((DynamicScheme) value);
    }

    @Override
    public final Function compose(Function function) {
        return FunctionCombinators.b(this, function);
    }

    @Override
    public final void invoke(Object value) {
        com.applovin.exoplayer2.a.a_2.m((com.applovin.exoplayer2.a.b_2.a_2) this.c,
                (com.applovin.exoplayer2.a.b_2) value);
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
        return EmbeddingAdapter.e((Set) this.c, (Intent) value);
    }
}

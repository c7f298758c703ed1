/*
 * Holds two untyped values and reuses them for three unrelated callbacks: a future resolver, the
 * fc0 invoke callback and a double operator. Each callback method casts c and d to the types it
 * needs. An instance therefore works only through the callback whose casts match the constructor
 * arguments, and any other call throws ClassCastException.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9;

import java.util.function.DoubleUnaryOperator;

import kotlinx.coroutines.Deferred;

import functions.DoubleUnaryOperatorDefaults;

/** Shared implementation of several single-method callbacks over the two captured values. */
public final class a_2 implements CallbackToFutureAdapter.Resolver, fc0.a_2, DoubleUnaryOperator {
    public final Object c;
    public final Object d;

    public a_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final DoubleUnaryOperator andThen(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleUnaryOperatorDefaults.andThen(this, doubleUnaryOperator);
    }

    @Override
    public final double applyAsDouble(double d) {
        // Passes both held operators and the input to applyChained; this cast throws if either
        // value is not a DoubleUnaryOperator.
        return DoubleUnaryOperatorDefaults.applyChained((DoubleUnaryOperator) this.c, (DoubleUnaryOperator) this.d, d);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((Deferred) this.c, this.d, completer);
    }

    @Override
    public final DoubleUnaryOperator compose(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleUnaryOperatorDefaults.compose(this, doubleUnaryOperator);
    }

    @Override
    public final void invoke(Object obj) {
        pq.L((r9.a_2) this.c, (String) this.d, (r9) obj);
    }
}

/*
 * One stateless object serving three unrelated roles: appending a CharSequence to a StringJoiner,
 * turning a Double into a double through DoublePipeline.d, and picking the smaller of two ints.
 */
package java.util.stream;

import java.util.StringJoiner;
import java.util.function.BiConsumer;
import java.util.function.IntBinaryOperator;
import java.util.function.ToDoubleFunction;

public final class j0_2 
implements ToDoubleFunction,
BiConsumer,
IntBinaryOperator {

    /**
     * Both casts are unchecked until run, so a non-StringJoiner target or a non-CharSequence
     * element throws ClassCastException.
     */
    @Override
    public final void accept(Object object, Object object2) {
        ((StringJoiner) object).add((CharSequence) object2);
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        return CompositionDefaults.BiConsumerCombinators.andThen(this, biConsumer);
    }

    @Override
    public final double applyAsDouble(Object object) {
        return DoublePipeline.d((Double) object);
    }

    /**
     * For example (7, -2) returns -2; the order of the arguments does not change the result.
     */
    @Override
    public final int applyAsInt(int left, int right) {
        return Math.min(left, right);
    }
}

/*
 * Adds n to the builder and returns that same builder, so calls can be chained.
 */
package java.util.stream;

public final class m1_2 {

    public static IntStream.Builder a(IntStream.Builder builder, int n) {
        builder.accept(n);
        return builder;
    }
    
}

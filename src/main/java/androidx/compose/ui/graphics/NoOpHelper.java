/*
 * Both static methods have empty bodies, so calling either has no effect.
 */
package androidx.compose.ui.graphics;

public final class NoOpHelper {

    public static void noop() {
    }

    public static void noopSecond() {
    }
}

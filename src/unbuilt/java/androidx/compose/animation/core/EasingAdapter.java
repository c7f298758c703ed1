/*
 * Implements Easing by returning EasingFunctionsKt.e applied to each input fraction.
 */
package androidx.compose.animation.core;

public final class EasingAdapter implements Easing {

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        return EasingFunctionsKt.e(f);
    }
}

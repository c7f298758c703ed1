/*
 * Chooses one of sixteen value checks by a constructor index and applies it to each value passed
 * to isValid. It casts the Object to the Long, Double or String that the static method takes and
 * returns its boolean unchanged.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class n implements ValueValidator {
    /**
     * Final, so each instance always runs the same check.
     */
    public final int c;

    public n(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object v) {
        // Cases 0 to 14 are named, and 15 or any other index reaches DivVisibilityAction.e with a
        // Long cast. Example: new n(6) sends 0.3 to DivGridTemplate.r, whereas new n(7) casts to
        // Long, so 0.3 there throws ClassCastException.
        switch (this.c) {
            case 0:
                return DivAccessibility.e((String) v);
            case 1:
                return DivAspectTemplate.a((Double) v);
            case 2:
                return DivContainerTemplate.t((Long) v);
            case 3:
                return DivDisappearAction.e((Long) v);
            case 4:
                return DivFadeTransitionTemplate.e((Long) v);
            case 5:
                return DivFocusTemplate.NextFocusIdsTemplate.h((String) v);
            case 6:
                return DivGridTemplate.r((Double) v);
            case 7:
                return DivImageTemplate.m((Long) v);
            case 8:
                return DivInputTemplate.J((Long) v);
            case 9:
                return DivLinearGradient.a((Long) v);
            case 10:
                return DivSlideTransition.c((Long) v);
            case 11:
                return DivStretchIndicatorItemPlacement.b((Long) v);
            case 12:
                return DivTextTemplate.G((Long) v);
            case 13:
                return DivTimer.g((String) v);
            case 14:
                return DivVideo.h((String) v);
            default:
                return DivVisibilityAction.e((Long) v);
        }
    }
}

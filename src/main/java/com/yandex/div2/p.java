/*
 * Holds one of seventeen value checks, chosen by the constructor index, behind a single
 * ValueValidator. Each isValid call casts its Object to the Long, Double or String that the chosen
 * static method takes and returns that method's boolean unchanged.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class p implements ValueValidator {
    /**
     * Final selector, so one instance always performs the same check.
     */
    public final int c;

    public p(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object v) {
        // Cases 0 to 15 are named, and any other index, such as 16 or -1, uses
        // DivVisibilityAction.f with a Long cast. Example: new p(13) sends 0.5 as a Double to
        // DivTextTemplate.s, but new p(12) casts to Long, so the same 0.5 there throws
        // ClassCastException.
        switch (this.c) {
            case 0:
                return DivAccessibility.b((String) v);
            case 1:
                return DivBlur.b((Long) v);
            case 2:
                return DivCustom.i((String) v);
            case 3:
                return DivDisappearActionTemplate.g((Long) v);
            case 4:
                return DivFadeTransitionTemplate.b((Long) v);
            case 5:
                return DivFocusTemplate.NextFocusIdsTemplate.e((String) v);
            case 6:
                return DivGifImageTemplate.b((Double) v);
            case 7:
                return DivInputTemplate.u((Long) v);
            case 8:
                return DivLinearGradientTemplate.c((Long) v);
            case 9:
                return DivSelect.o((String) v);
            case 10:
                return DivSlideTransitionTemplate.a((Long) v);
            case 11:
                return DivStretchIndicatorItemPlacementTemplate.a((Long) v);
            case 12:
                return DivText.z((Long) v);
            case 13:
                return DivTextTemplate.s((Double) v);
            case 14:
                return DivTimer.f((Long) v);
            case 15:
                return DivVideoSource.Resolution.c((Long) v);
            default:
                return DivVisibilityAction.f((Long) v);
        }
    }
}

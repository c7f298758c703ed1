/*
 * Selects one of seventeen single-value checks by an index fixed in the constructor. isValid casts
 * each Object to the Long, Double or String that check takes and returns its boolean result
 * directly.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class q implements ValueValidator {
    /**
     * Final, so an instance never changes which check it runs.
     */
    public final int c;

    public q(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object v) {
        // Cases 0 to 15 are named, and every other index, including negatives, reaches
        // DivVisibilityAction.b with a Long cast. Example: new q(6) checks 0.25 as a Double via
        // DivGridTemplate.c, while new q(8) casts to Long, so 0.25 there throws ClassCastException
        // before the check runs.
        switch (this.c) {
            case 0:
                return DivAccessibilityTemplate.f((String) v);
            case 1:
                return DivBlurTemplate.a((Long) v);
            case 2:
                return DivCustom.f((String) v);
            case 3:
                return DivDisappearActionTemplate.h((String) v);
            case 4:
                return DivFixedCount.b((Long) v);
            case 5:
                return DivFocusTemplate.NextFocusIdsTemplate.c((String) v);
            case 6:
                return DivGridTemplate.c((Double) v);
            case 7:
                return DivIndicatorTemplate.i((Double) v);
            case 8:
                return DivLinearGradientTemplate.a((Long) v);
            case 9:
                return DivSelect.c((String) v);
            case 10:
                return DivSlideTransitionTemplate.d((Long) v);
            case 11:
                return DivSliderTemplate.TextStyleTemplate.b((Long) v);
            case 12:
                return DivStretchIndicatorItemPlacementTemplate.b((Long) v);
            case 13:
                return DivText.B((Long) v);
            case 14:
                return DivTimer.i((Long) v);
            case 15:
                return DivVideoSource.Resolution.a((Long) v);
            default:
                return DivVisibilityAction.b((Long) v);
        }
    }
}

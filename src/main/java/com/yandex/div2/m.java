/*
 * Selects one of fifteen single-value checks with an index fixed in the constructor. isValid casts
 * each Object to the Long, Double or String that check accepts and returns its boolean directly.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class m implements ValueValidator {
    /**
     * Final, so an instance never switches to another check.
     */
    public final int c;

    public m(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object v) {
        // Cases 0 to 13 are named, and any other index runs DivVisibilityAction.h with a String
        // cast. Example: new m(1) checks 2.0 as a Double through DivAspect.a, but a Long there
        // fails with ClassCastException at the cast.
        switch (this.c) {
            case 0:
                return DivAccessibility.d((String) v);
            case 1:
                return DivAspect.a((Double) v);
            case 2:
                return DivDisappearAction.h((Long) v);
            case 3:
                return DivFadeTransitionTemplate.d((Double) v);
            case 4:
                return DivFocusTemplate.NextFocusIdsTemplate.d((String) v);
            case 5:
                return DivInputTemplate.H((Long) v);
            case 6:
                return DivInputValidatorRegexTemplate.b((String) v);
            case 7:
                return DivPagerTemplate.h((Long) v);
            case 8:
                return DivSelect.m((Long) v);
            case 9:
                return DivSlideTransition.a((Long) v);
            case 10:
                return DivSliderTemplate.b((Long) v);
            case 11:
                return DivTabsTemplate.t((Long) v);
            case 12:
                return DivTimer.a((Long) v);
            case 13:
                return DivVideo.v((Long) v);
            default:
                return DivVisibilityAction.h((String) v);
        }
    }
}

/*
 * Holds one of fifteen value checks, selected by an index given to the constructor. isValid casts
 * the incoming Object to the Long, Double or String that check takes and returns its boolean.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class k_2 implements ValueValidator {
    /**
     * Final, so the selection cannot change after construction.
     */
    public final int c;

    public k_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object v) {
        // Cases 0 to 13 are named, and every other index reaches DivVisibilityAction.d, which
        // takes a String. Example: new k_2(1) passes 2.0 to DivCustom.p, while a Long for that
        // case throws ClassCastException at the cast, before the check runs.
        switch (this.c) {
            case 0:
                return DivAbsoluteEdgeInsetsTemplate.d((Long) v);
            case 1:
                return DivCustom.p((Double) v);
            case 2:
                return DivDisappearAction.c((String) v);
            case 3:
                return DivFadeTransition.d((Long) v);
            case 4:
                return DivIndicatorTemplate.o((Double) v);
            case 5:
                return DivInputTemplate.i((Long) v);
            case 6:
                return DivInputValidatorRegexTemplate.a((String) v);
            case 7:
                return DivPagerTemplate.j((Long) v);
            case 8:
                return DivSelect.h((Long) v);
            case 9:
                return DivSeparator.n((String) v);
            case 10:
                return DivShadowTemplate.a((Long) v);
            case 11:
                return DivText.u((String) v);
            case 12:
                return DivTimer.b((Long) v);
            case 13:
                return DivVideo.o((Long) v);
            default:
                return DivVisibilityAction.d((String) v);
        }
    }
}

/*
 * Wraps twelve value checks behind one ValueValidator. The constructor fixes an index, and isValid
 * casts the Object to the Long, Double or String that the chosen static method expects, then
 * returns its boolean.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class i_2 implements ValueValidator {
    public final int c;

    public i_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object v) {
        // Cases 0 to 10 are named, and any other index uses RangeTemplate.a with a Long cast.
        // Example: new i_2(4) routes a String to DivImageTemplate.s, but given a Long it throws
        // ClassCastException before the check runs.
        switch (this.c) {
            case 0:
                return DivAbsoluteEdgeInsetsTemplate.f((Long) v);
            case 1:
                return DivDisappearAction.a((Long) v);
            case 2:
                return DivFadeTransition.f((Long) v);
            case 3:
                return DivGalleryTemplate.m((Long) v);
            case 4:
                return DivImageTemplate.s((String) v);
            case 5:
                return DivInputTemplate.G((String) v);
            case 6:
                return DivInputValidatorRegexTemplate.e((String) v);
            case 7:
                return DivSelect.w((Long) v);
            case 8:
                return DivShadowTemplate.d((Double) v);
            case 9:
                return DivTabsTemplate.r((Long) v);
            case 10:
                return DivTextTemplate.q((Long) v);
            default:
                return DivTextTemplate.RangeTemplate.a((Long) v);
        }
    }
}

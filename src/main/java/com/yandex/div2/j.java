/*
 * Selects one of nine value checks by an index fixed at construction and runs it on each value. It
 * casts the Object to the parameter type of the chosen static method and returns that method's
 * result.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class j implements ValueValidator {
    public final int c;

    public j(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object v) {
        // Cases 0 to 7 are named. 8 and every other index, including negatives, use the Long check
        // in RangeTemplate.g, so a String there fails at the cast.
        switch (this.c) {
            case 0:
                return DivAbsoluteEdgeInsetsTemplate.h((Long) v);
            case 1:
                return DivDisappearAction.g((String) v);
            case 2:
                return DivFadeTransition.a((Long) v);
            case 3:
                return DivInputTemplate.o((String) v);
            case 4:
                return DivInputValidatorRegexTemplate.f((String) v);
            case 5:
                return DivShadowTemplate.c((Long) v);
            case 6:
                return DivText.t((String) v);
            case 7:
                return DivTextTemplate.j((Long) v);
            default:
                return DivTextTemplate.RangeTemplate.g((Long) v);
        }
    }
}

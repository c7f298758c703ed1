/*
 * Runs one of ten value checks chosen by the constructor's integer, casting each incoming Object
 * to the type the chosen static method needs and returning its boolean.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class h implements ValueValidator {
    public final int c;

    public h(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object v) {
        // Cases 0 to 8 are named, and 9 or any other selector takes the default String check.
        // Example: new h(2) sends 0.5 as a Double to DivFadeTransition.b, and a Long there would
        // throw ClassCastException at the cast.
        switch (this.c) {
            case 0:
                return DivAbsoluteEdgeInsetsTemplate.e((Long) v);
            case 1:
                return DivCustom.k((Long) v);
            case 2:
                return DivFadeTransition.b((Double) v);
            case 3:
                return DivGifImageTemplate.a((Long) v);
            case 4:
                return DivIndicatorTemplate.v((Double) v);
            case 5:
                return DivInputTemplate.r((Long) v);
            case 6:
                return DivInputValidatorRegex.f((String) v);
            case 7:
                return DivSelect.e((String) v);
            case 8:
                return DivShadow.a((Long) v);
            default:
                return DivTextTemplate.RangeTemplate.c((String) v);
        }
    }
}

/*
 * Picks one of twelve value checks by an index fixed at construction. isValid casts the incoming
 * Object to the Long, Double or String that the chosen static method expects and returns its
 * boolean.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class o_2 implements ValueValidator {
    /**
     * Final, so the selection never changes after construction.
     */
    public final int c;

    public o_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object v) {
        // Cases 0 to 10 are named, and any other index reaches DivVisibilityAction.a with a Long
        // cast. Example: new o_2(5) sends 1.0 to DivGifImageTemplate.j, while passing a Long to
        // case 5 throws ClassCastException at the cast.
        switch (this.c) {
            case 0:
                return DivAccessibility.f((String) v);
            case 1:
                return DivBlur.a((Long) v);
            case 2:
                return DivDisappearActionTemplate.d((Long) v);
            case 3:
                return DivFadeTransitionTemplate.a((Long) v);
            case 4:
                return DivFocusTemplate.NextFocusIdsTemplate.b((String) v);
            case 5:
                return DivGifImageTemplate.j((Double) v);
            case 6:
                return DivImageTemplate.B((Long) v);
            case 7:
                return DivInputTemplate.F((Long) v);
            case 8:
                return DivSlideTransitionTemplate.b((Long) v);
            case 9:
                return DivStretchIndicatorItemPlacement.a((Long) v);
            case 10:
                return DivTextTemplate.a((Long) v);
            default:
                return DivVisibilityAction.a((Long) v);
        }
    }
}

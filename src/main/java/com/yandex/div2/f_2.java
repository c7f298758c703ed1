/*
 * Chooses one of seventeen single-value checks by a fixed integer and runs it on each value given
 * to isValid, so one ValueValidator type can stand for many checks. The constructor stores the
 * selector once. isValid switches on it, casts the incoming Object to the Long, Double or String
 * that the chosen static method takes, and returns that method's boolean unchanged.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class f_2 implements ValueValidator {
    /**
     * Set only in the constructor and final, so an instance always runs the same check.
     */
    public final int c;

    public f_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object v) {
        // Indices 0 to 15 pick a named case, and any other int, negative or large, falls to
        // default. Example: new f_2(3) sends "abc" to DivExtensionTemplate.a, while new f_2(16)
        // sends it to RangeTemplate.f, whose Long cast throws ClassCastException on a String.
        switch (this.c) {
            case 0:
                return DivAbsoluteEdgeInsetsTemplate.a((Long) v);
            case 1:
                return DivAnimationTemplate.e((Long) v);
            case 2:
                return DivCustom.b((Double) v);
            case 3:
                return DivExtensionTemplate.a((String) v);
            case 4:
                return DivFocus.NextFocusIds.c((String) v);
            case 5:
                return DivGalleryTemplate.D((Long) v);
            case 6:
                return DivGifImageTemplate.n((String) v);
            case 7:
                return DivIndicatorTemplate.e((String) v);
            case 8:
                return DivInputTemplate.m((String) v);
            case 9:
                return DivInputValidatorRegex.a((String) v);
            case 10:
                return DivSelect.j((String) v);
            case 11:
                return DivSelectTemplate.E((Long) v);
            case 12:
                return DivShadow.c((Double) v);
            case 13:
                return DivTabsTemplate.q((String) v);
            case 14:
                return DivText.p((Long) v);
            case 15:
                return DivTextTemplate.C((String) v);
            default:
                return DivTextTemplate.RangeTemplate.f((Long) v);
        }
    }
}

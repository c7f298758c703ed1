/*
 * Picks one of fifteen single-value checks by an integer fixed in the constructor. isValid casts
 * the Object to the Long, Double or String that the selected static method takes and returns its
 * boolean result directly.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class g_2 implements ValueValidator {
    /**
     * Final, so each instance keeps one check for its whole life.
     */
    public final int c;

    public g_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object v) {
        // Cases 0 to 13 are named, and any other selector reaches RangeTemplate.k, which takes a
        // String. Example: new g_2(4) checks 1.5 through DivGalleryTemplate.h, but passing a Long
        // to it fails at the Double cast with ClassCastException.
        switch (this.c) {
            case 0:
                return DivAbsoluteEdgeInsetsTemplate.g((Long) v);
            case 1:
                return DivCustom.h((Long) v);
            case 2:
                return DivExtensionTemplate.b((String) v);
            case 3:
                return DivFocus.NextFocusIds.b((String) v);
            case 4:
                return DivGalleryTemplate.h((Double) v);
            case 5:
                return DivIndicatorTemplate.w((Double) v);
            case 6:
                return DivInputTemplate.E((Long) v);
            case 7:
                return DivInputValidatorRegex.b((String) v);
            case 8:
                return DivSelect.p((String) v);
            case 9:
                return DivSelectTemplate.b((Long) v);
            case 10:
                return DivShadow.b((Double) v);
            case 11:
                return DivTabsTemplate.p((String) v);
            case 12:
                return DivText.C((Long) v);
            case 13:
                return DivTextTemplate.c((String) v);
            default:
                return DivTextTemplate.RangeTemplate.k((String) v);
        }
    }
}

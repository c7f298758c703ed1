/*
 * Casts a value to the type one of eighteen static checks on div2 types expects and returns that
 * check's result; the index given to the constructor picks the check once.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

// Dispatches to one of several value validators, chosen by case index
public final class s implements ValueValidator {
    /**
     * Final, so every isValid call on one instance reaches the same check.
     */
    public final int c;
    public s(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(Object v) {
        // Each case casts v to String, Long or Double first, so a value of another type throws
        // ClassCastException instead of returning false.
        switch (c) {
            case 0: return (DivAccessibilityTemplate.d((String) v));
            case 1: return (DivBorderTemplate.b((Long) v));
            case 2: return (DivDisappearActionTemplate.c((Long) v));
            case 3: return (DivFixedLengthInputMask.e((String) v));
            case 4: return (DivGallery.o((Long) v));
            case 5: return (DivGalleryTemplate.y((Long) v));
            case 6: return (DivGridTemplate.A((Long) v));
            case 7: return (DivImageTemplate.F((Double) v));
            case 8: return (DivIndicatorTemplate.d((Long) v));
            case 9: return (DivMatchParentSizeTemplate.a((Double) v));
            case 10: return (DivPercentageSize.b((Double) v));
            case 11: return (DivSeparator.q((Long) v));
            case 12: return (DivState.k((String) v));
            case 13: return (DivTabs.o((Double) v));
            case 14: return (DivTabsTemplate.m((Long) v));
            case 15: return (DivTimerTemplate.a((String) v));
            case 16: return (DivVideoSourceTemplate.ResolutionTemplate.d((Long) v));
            // Every index other than 0 to 16 ends here: new s(-1) and new s(40) both check a Long
            // with DivVisibilityActionTemplate.c.
            default: return (DivVisibilityActionTemplate.c((Long) v));
        }
    }
}

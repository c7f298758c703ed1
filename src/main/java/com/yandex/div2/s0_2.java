/*
 * Forwards a list to one of eleven static checks on div2 types, selected by the constructor's
 * index, and returns that check's boolean as is.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class s0_2 implements ListValidator {
    public final int c;
    public s0_2(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        // The list goes through as given, with no cast, so the chosen check sees the caller's own
        // object.
        switch (c) {
            case 0: return (DivCustomTemplate.l(v));
            case 1: return (DivDownloadCallbacks.b(v));
            case 2: return (DivFixedLengthInputMask.b(v));
            case 3: return (DivGallery.t(v));
            case 4: return (DivGrid.m(v));
            case 5: return (DivImageTemplate.o(v));
            case 6: return (DivIndicatorTemplate.u(v));
            case 7: return (DivInputTemplate.l(v));
            case 8: return (DivSelect.a(v));
            case 9: return (DivSeparator.e(v));
            // Indices outside 0 to 9 fall here; new s0_2(10) and new s0_2(11) both call
            // DivText.Ellipsis.c.
            default: return (DivText.Ellipsis.c(v));
        }
    }
}

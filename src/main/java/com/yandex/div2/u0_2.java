/*
 * Hands a list to one of ten static checks on div2 types, chosen by a constructor index that stays
 * fixed, and returns that check's boolean.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class u0_2 implements ListValidator {
    public final int c;
    /**
     * No range check here; an unmatched index still yields a working validator through the default
     * branch.
     */
    public u0_2(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        switch (c) {
            case 0: return (DivCustomTemplate.m(v));
            case 1: return (DivDownloadCallbacksTemplate.b(v));
            case 2: return (DivGrid.d(v));
            case 3: return (DivInputTemplate.s(v));
            case 4: return (DivSeparatorTemplate.l(v));
            case 5: return (DivSlider.s(v));
            case 6: return (DivTabs.f(v));
            case 7: return (DivTextTemplate.g(v));
            case 8: return (DivTimerTemplate.f(v));
            // Indices other than 0 to 8 all end here, so new u0_2(9) and new u0_2(-1) call
            // DivVideoTemplate.r.
            default: return (DivVideoTemplate.r(v));
        }
    }
}

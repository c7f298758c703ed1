/*
 * Routes a list to one of twelve static checks on div2 types, chosen by the index passed to the
 * constructor, and returns that check's boolean directly.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class t0_2 implements ListValidator {
    /**
     * Read on every isValid call and never reassigned, so one instance keeps a single target.
     */
    public final int c;
    public t0_2(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        switch (c) {
            case 0: return (DivCustomTemplate.s(v));
            case 1: return (DivDownloadCallbacksTemplate.c(v));
            case 2: return (DivGifImage.n(v));
            case 3: return (DivGrid.s(v));
            case 4: return (DivImage.e(v));
            case 5: return (DivImageTemplate.n(v));
            case 6: return (DivInputTemplate.g(v));
            case 7: return (DivSeparatorTemplate.q(v));
            case 8: return (DivSlider.m(v));
            case 9: return (DivState.b(v));
            case 10: return (DivTabsTemplate.d(v));
            // Covers every index except 0 to 10; for example new t0_2(11) or new t0_2(50) calls
            // DivVideoTemplate.H.
            default: return (DivVideoTemplate.H(v));
        }
    }
}

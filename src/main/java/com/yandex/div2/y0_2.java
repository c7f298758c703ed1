/*
 * Forwards a list to one of twelve static checks on div2 types, chosen once by the constructor's
 * index, and returns that check's answer unchanged.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class y0_2 implements ListValidator {
    /**
     * Final, so an instance cannot switch to another check after construction.
     */
    public final int c;
    public y0_2(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        switch (c) {
            case 0: return (DivDownloadCallbacks.a(v));
            case 1: return (DivGallery.e(v));
            case 2: return (DivGrid.p(v));
            case 3: return (DivImage.t(v));
            case 4: return (DivImageTemplate.u(v));
            case 5: return (DivIndicatorTemplate.m(v));
            case 6: return (DivInputTemplate.z(v));
            case 7: return (DivSeparator.f(v));
            case 8: return (DivState.c(v));
            case 9: return (DivTabsTemplate.j(v));
            case 10: return (DivText.Ellipsis.d(v));
            // Covers indices other than 0 to 10; new y0_2(11) calls DivTimerTemplate.i.
            default: return (DivTimerTemplate.i(v));
        }
    }
}

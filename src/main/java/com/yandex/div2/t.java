/*
 * Sends a list to one of eleven static checks on div2 types and returns its answer; the only state
 * is the index set once in the constructor.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class t implements ListValidator {
    public final int c;
    /**
     * Any int is accepted; values with no matching case are handled by the default branch.
     */
    public t(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        switch (c) {
            case 0: return (DivAction.a(v));
            case 1: return (DivContainerTemplate.w(v));
            case 2: return (DivDownloadCallbacksTemplate.a(v));
            case 3: return (DivGifImage.t(v));
            case 4: return (DivInputTemplate.B(v));
            case 5: return (DivSeparator.o(v));
            case 6: return (DivState.m(v));
            case 7: return (DivTabs.g(v));
            case 8: return (DivTabsTemplate.b(v));
            case 9: return (DivTextTemplate.v(v));
            // Reached for every index not in 0 to 9, so new t(10) and new t(-3) both call
            // DivTimerTemplate.c.
            default: return (DivTimerTemplate.c(v));
        }
    }
}

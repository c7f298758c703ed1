/*
 * Delegates a list check to one of eleven static methods on div2 types, picked once through the
 * constructor's index, and returns the delegate's result.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class u implements ListValidator {
    public final int c;
    public u(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        // Only the branch matching c runs; no case falls through into the next.
        switch (c) {
            case 0: return (DivActionTemplate.c(v));
            case 1: return (DivContainer.d(v));
            case 2: return (DivGifImage.o(v));
            case 3: return (DivGrid.o(v));
            case 4: return (DivImage.u(v));
            case 5: return (DivInput.m(v));
            case 6: return (DivPagerTemplate.d(v));
            case 7: return (DivSelectTemplate.h(v));
            case 8: return (DivSeparatorTemplate.y(v));
            case 9: return (DivStateTemplate.t(v));
            // Taken for any index outside 0 to 9, so new u(10) calls
            // DivTextTemplate.EllipsisTemplate.f.
            default: return (DivTextTemplate.EllipsisTemplate.f(v));
        }
    }
}

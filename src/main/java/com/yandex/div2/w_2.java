/*
 * Applies one of ten static list checks on div2 types, chosen by the constructor's index, and
 * returns that check's result without change.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class w_2 implements ListValidator {
    public final int c;
    /**
     * Any int is accepted; out-of-range values select the default check rather than failing.
     */
    public w_2(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        switch (c) {
            case 0: return (DivActionTemplate.MenuItemTemplate.a(v));
            case 1: return (DivContainer.k(v));
            case 2: return (DivData.d(v));
            case 3: return (DivFocus.a(v));
            case 4: return (DivGifImageTemplate.l(v));
            case 5: return (DivGridTemplate.h(v));
            case 6: return (DivSelectTemplate.x(v));
            case 7: return (DivSeparatorTemplate.a(v));
            case 8: return (DivTextTemplate.o(v));
            // Used for every index outside 0 to 8, so new w_2(9) calls DivVideoTemplate.A.
            default: return (DivVideoTemplate.A(v));
        }
    }
}

/*
 * Picks one of twelve static checks on div2 types from the index stored at construction and
 * applies it to each list passed to isValid, returning its boolean.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class v_2 implements ListValidator {
    /**
     * Holds the case number; being final, it ties each instance to one check for its lifetime.
     */
    public final int c;
    public v_2(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        switch (c) {
            case 0: return (DivActionTemplate.MenuItemTemplate.d(v));
            case 1: return (DivData.c(v));
            case 2: return (DivFocus.c(v));
            case 3: return (DivGifImageTemplate.i(v));
            case 4: return (DivGridTemplate.D(v));
            case 5: return (DivIndicator.d(v));
            case 6: return (DivInput.j(v));
            case 7: return (DivSelectTemplate.u(v));
            case 8: return (DivSeparatorTemplate.n(v));
            case 9: return (DivSliderTemplate.t(v));
            case 10: return (DivVideo.n(v));
            // Catches every index outside 0 to 10, so new v_2(11) and new v_2(99) both call
            // DivVideoTemplate.x.
            default: return (DivVideoTemplate.x(v));
        }
    }
}

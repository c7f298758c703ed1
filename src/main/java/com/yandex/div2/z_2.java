/*
 * Routes a list to one of fourteen static checks on div2 types, selected by the constructor's
 * index, and returns that check's result directly; the index is the only state held.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class z_2 implements ListValidator {
    public final int c;
    /**
     * Accepts any int; an index with no case selects the default check.
     */
    public z_2(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        // The list reaches the chosen check as given, with no cast.
        switch (c) {
            case 0: return (DivAppearanceSetTransition.a(v));
            case 1: return (DivContainerTemplate.v(v));
            case 2: return (DivCustom.c(v));
            case 3: return (DivFocusTemplate.f(v));
            case 4: return (DivGifImageTemplate.d(v));
            case 5: return (DivGridTemplate.m(v));
            case 6: return (DivIndicatorTemplate.b(v));
            case 7: return (DivPagerTemplate.f(v));
            case 8: return (DivSelectTemplate.v(v));
            case 9: return (DivSliderTemplate.f(v));
            case 10: return (DivStateTemplate.c(v));
            case 11: return (DivText.F(v));
            case 12: return (DivVideo.i(v));
            // Indices other than 0 to 12 end here; new z_2(13) and new z_2(-5) both call
            // DivVideoTemplate.K.
            default: return (DivVideoTemplate.K(v));
        }
    }
}

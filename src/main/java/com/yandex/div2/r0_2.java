/*
 * Passes a list to one of eight static checks on div2 types, picked by the index fixed at
 * construction, and returns that check's boolean unchanged.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class r0_2 implements ListValidator {
    public final int c;
    public r0_2(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        switch (c) {
            case 0: return (DivCustom.a(v));
            case 1: return (DivFocusTemplate.b(v));
            case 2: return (DivGifImageTemplate.s(v));
            case 3: return (DivPagerTemplate.b(v));
            case 4: return (DivSelectTemplate.c(v));
            case 5: return (DivSliderTemplate.g(v));
            case 6: return (DivTextTemplate.F(v));
            // Any index outside 0 to 6, negatives included, lands here, so new r0_2(9) calls
            // DivVideo.j.
            default: return (DivVideo.j(v));
        }
    }
}

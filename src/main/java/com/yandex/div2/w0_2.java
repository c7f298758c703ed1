/*
 * Dispatches a list to one of fifteen static checks on div2 types, chosen by the index given to
 * the constructor, and returns that check's boolean; the index is the object's only state.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class w0_2 implements ListValidator {
    public final int c;
    public w0_2(int caseIndex) { c = caseIndex; }
    /**
     * The raw List is passed on unchanged to whichever check the switch selects.
     */
    @Override
    public boolean isValid(List v) {
        // Cases 10 to 12 are the only ones here that reach nested or repeated owners, e.g.
        // DivTextTemplate through both A and RangeTemplate.b.
        switch (c) {
            case 0: return (DivData.e(v));
            case 1: return (DivGalleryTemplate.r(v));
            case 2: return (DivGifImageTemplate.m(v));
            case 3: return (DivGridTemplate.e(v));
            case 4: return (DivIndicator.m(v));
            case 5: return (DivInput.l(v));
            case 6: return (DivPagerTemplate.m(v));
            case 7: return (DivSelectTemplate.H(v));
            case 8: return (DivSliderTemplate.u(v));
            case 9: return (DivStateTemplate.m(v));
            case 10: return (DivText.x(v));
            case 11: return (DivTextTemplate.A(v));
            case 12: return (DivTextTemplate.RangeTemplate.b(v));
            case 13: return (DivVideo.d(v));
            // Any index other than 0 to 13 lands here; new w0_2(14) calls DivVideoTemplate.j.
            default: return (DivVideoTemplate.j(v));
        }
    }
}

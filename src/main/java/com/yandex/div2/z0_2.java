/*
 * Hands a list to one of eight static checks on div2 types, chosen by the index fixed at
 * construction, and returns its boolean.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class z0_2 implements ListValidator {
    public final int c;
    public z0_2(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        switch (c) {
            case 0: return (DivGalleryTemplate.t(v));
            case 1: return (DivGifImageTemplate.B(v));
            case 2: return (DivGridTemplate.n(v));
            case 3: return (DivIndicatorTemplate.n(v));
            case 4: return (DivSelect.q(v));
            case 5: return (DivSliderTemplate.j(v));
            case 6: return (DivStateTemplate.StateTemplate.b(v));
            // Any index outside 0 to 6 falls here, so new z0_2(7) calls DivText.l.
            default: return (DivText.l(v));
        }
    }
}

/*
 * Runs one of ten static list checks on div2 types, picked by the index stored at construction,
 * and returns whatever that check reports.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class x_2 implements ListValidator {
    /**
     * Set once; every isValid call switches on this same value.
     */
    public final int c;
    public x_2(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        switch (c) {
            case 0: return (DivAnimation.e(v));
            case 1: return (DivContainer.n(v));
            case 2: return (DivDataTemplate.h(v));
            case 3: return (DivGalleryTemplate.d(v));
            case 4: return (DivImageBackgroundTemplate.a(v));
            case 5: return (DivPagerTemplate.x(v));
            case 6: return (DivStateTemplate.x(v));
            case 7: return (DivText.v(v));
            case 8: return (DivVideo.f(v));
            // Reached for any index outside 0 to 8, so new x_2(9) calls DivVideoTemplate.F.
            default: return (DivVideoTemplate.F(v));
        }
    }
}

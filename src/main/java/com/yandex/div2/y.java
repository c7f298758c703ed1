/*
 * Dispatches a list to one of sixteen static checks on div2 types by the index set in the
 * constructor and returns that check's boolean; the stored index is the only state.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class y implements ListValidator {
    public final int c;
    /**
     * No range check: an index with no case still gives a usable validator through the default
     * branch.
     */
    public y(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        // Only the branch matching c runs, and its return ends the method.
        switch (c) {
            case 0: return (DivAnimationTemplate.d(v));
            case 1: return (DivContainerTemplate.s(v));
            case 2: return (DivDataTemplate.d(v));
            case 3: return (DivFocusTemplate.c(v));
            case 4: return (DivGalleryTemplate.g(v));
            case 5: return (DivGridTemplate.y(v));
            case 6: return (DivImageTemplate.a(v));
            case 7: return (DivPagerTemplate.t(v));
            case 8: return (DivSelectTemplate.m(v));
            case 9: return (DivSliderTemplate.o(v));
            case 10: return (DivStateTemplate.s(v));
            case 11: return (DivTabsTemplate.s(v));
            case 12: return (DivText.b(v));
            case 13: return (DivTextTemplate.I(v));
            case 14: return (DivVideo.r(v));
            // Every index outside 0 to 14 arrives here; new y(15) and new y(-1) both call
            // DivVideoTemplate.J.
            default: return (DivVideoTemplate.J(v));
        }
    }
}

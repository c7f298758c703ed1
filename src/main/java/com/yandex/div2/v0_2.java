/*
 * Forwards a list to one of seven static checks on div2 types, selected once by the constructor's
 * index, and returns that check's answer.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class v0_2 implements ListValidator {
    public final int c;
    public v0_2(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        switch (c) {
            case 0: return (DivCustomTemplate.r(v));
            case 1: return (DivIndicator.o(v));
            case 2: return (DivPager.f(v));
            case 3: return (DivSelectTemplate.j(v));
            case 4: return (DivSeparatorTemplate.k(v));
            case 5: return (DivTabs.a(v));
            // Default for every index outside 0 to 5; new v0_2(6) calls
            // DivTextTemplate.EllipsisTemplate.a.
            default: return (DivTextTemplate.EllipsisTemplate.a(v));
        }
    }
}

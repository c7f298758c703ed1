/*
 * Sends a list to one of eight static checks on div2 types, selected once by the constructor's
 * index, and returns that check's boolean.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

// Dispatches to one of several list validators, chosen by case index
public final class x0_2 implements ListValidator {
    public final int c;
    public x0_2(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(List v) {
        switch (c) {
            case 0: return (DivDataTemplate.a(v));
            case 1: return (DivGifImageTemplate.q(v));
            case 2: return (DivImageTemplate.y(v));
            case 3: return (DivIndicatorTemplate.t(v));
            case 4: return (DivPagerTemplate.g(v));
            case 5: return (DivSelectTemplate.t(v));
            case 6: return (DivStateTemplate.j(v));
            // Default for indices other than 0 to 6; new x0_2(7) and new x0_2(-2) both call
            // DivVideoTemplate.b.
            default: return (DivVideoTemplate.b(v));
        }
    }
}

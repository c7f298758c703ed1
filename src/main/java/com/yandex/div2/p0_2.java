/*
 * Routes each list passed to isValid to one of nine static list checks, picked by a constructor
 * index. It forwards the raw list and returns the check's boolean.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class p0_2 implements ListValidator {
    /**
     * Final, so the check chosen at construction is the one every call runs.
     */
    public final int c;

    public p0_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Indices 0 to 7 are named, and 8 and any other value run DivVideoTemplate.e.
        switch (this.c) {
            case 0:
                return DivContainerTemplate.D(list);
            case 1:
                return DivImageTemplate.v(list);
            case 2:
                return DivInputTemplate.y(list);
            case 3:
                return DivPager.c(list);
            case 4:
                return DivRadialGradient.a(list);
            case 5:
                return DivSeparatorTemplate.w(list);
            case 6:
                return DivTabs.n(list);
            case 7:
                return DivTextTemplate.k(list);
            default:
                return DivVideoTemplate.e(list);
        }
    }
}

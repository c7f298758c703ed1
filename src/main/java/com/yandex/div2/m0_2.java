/*
 * Dispatches each list given to isValid to one of nine static list checks, chosen once by the
 * constructor index. It returns that check's boolean and passes the raw list through uncast.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class m0_2 implements ListValidator {
    /**
     * Final selector, so the check stays the same for the instance.
     */
    public final int c;

    public m0_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Indices 0 to 7 are named, and 8 and all other values, negatives included, run DivText.e.
        switch (this.c) {
            case 0:
                return DivContainerTemplate.h(list);
            case 1:
                return DivGridTemplate.s(list);
            case 2:
                return DivImageTemplate.r(list);
            case 3:
                return DivIndicatorTemplate.x(list);
            case 4:
                return DivLinearGradientTemplate.b(list);
            case 5:
                return DivPatchTemplate.b(list);
            case 6:
                return DivSelect.n(list);
            case 7:
                return DivTabsTemplate.c(list);
            default:
                return DivText.e(list);
        }
    }
}

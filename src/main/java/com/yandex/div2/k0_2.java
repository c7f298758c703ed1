/*
 * Routes each list passed to isValid to one of nine static list checks chosen by a fixed
 * constructor index. It forwards the raw list and returns the check's boolean.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class k0_2 implements ListValidator {
    /**
     * Final, so the chosen check is fixed for the instance's life.
     */
    public final int c;

    public k0_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Indices 0 to 7 are named, and 8 or any other value, such as -1, runs DivTabsTemplate.w.
        switch (this.c) {
            case 0:
                return DivContainerTemplate.j(list);
            case 1:
                return DivGalleryTemplate.a(list);
            case 2:
                return DivGridTemplate.j(list);
            case 3:
                return DivImageTemplate.A(list);
            case 4:
                return DivIndicatorTemplate.p(list);
            case 5:
                return DivPatch.a(list);
            case 6:
                return DivSeparator.k(list);
            case 7:
                return DivSliderTemplate.i(list);
            default:
                return DivTabsTemplate.w(list);
        }
    }
}

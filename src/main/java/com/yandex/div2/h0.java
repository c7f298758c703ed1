/*
 * Applies one of eleven list checks, chosen by a fixed integer, to each list passed to isValid and
 * returns that check's boolean. No cast happens here, and the raw list goes straight to the static
 * method.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class h0 implements ListValidator {
    /**
     * Set once in the constructor and final, so the selected check never changes.
     */
    public final int c;

    public h0(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Indices 0 to 9 are named, and 10 and every out-of-range value, negatives included, run
        // DivTextTemplate.J.
        switch (this.c) {
            case 0:
                return DivContainerTemplate.y(list);
            case 1:
                return DivCustom.j(list);
            case 2:
                return DivGalleryTemplate.E(list);
            case 3:
                return DivGifImageTemplate.x(list);
            case 4:
                return DivGridTemplate.g(list);
            case 5:
                return DivImageTemplate.E(list);
            case 6:
                return DivIndicatorTemplate.r(list);
            case 7:
                return DivSeparator.l(list);
            case 8:
                return DivStateTemplate.p(list);
            case 9:
                return DivText.A(list);
            default:
                return DivTextTemplate.J(list);
        }
    }
}

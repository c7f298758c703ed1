/*
 * Applies one of nine static list checks, picked by a constructor index, to each list handed to
 * isValid and returns its result. The raw list is forwarded without a cast.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class l0_2 implements ListValidator {
    public final int c;

    public l0_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Indices 0 to 7 are named, and 8 and every other value run DivTextTemplate.p. Example:
        // new l0_2(5) sends the list to DivPatch.Change.a.
        switch (this.c) {
            case 0:
                return DivContainerTemplate.A(list);
            case 1:
                return DivGalleryTemplate.o(list);
            case 2:
                return DivGifImageTemplate.w(list);
            case 3:
                return DivImageTemplate.g(list);
            case 4:
                return DivInputTemplate.t(list);
            case 5:
                return DivPatch.Change.a(list);
            case 6:
                return DivSeparator.a(list);
            case 7:
                return DivTabsTemplate.u(list);
            default:
                return DivTextTemplate.p(list);
        }
    }
}

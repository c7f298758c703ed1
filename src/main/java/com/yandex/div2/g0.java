/*
 * Chooses one of eight list checks by a fixed integer and applies it to each list given to
 * isValid, returning that static method's boolean as is. The list is passed through raw and
 * uncast, so this class checks no element types.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class g0 implements ListValidator {
    public final int c;

    public g0(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Indices 0 to 6 map to named cases, and every other value, such as 7 or -1, runs
        // DivVideoTemplate.f.
        switch (this.c) {
            case 0:
                return DivContainer.j(list);
            case 1:
                return DivGalleryTemplate.q(list);
            case 2:
                return DivGridTemplate.i(list);
            case 3:
                return DivImageBackgroundTemplate.d(list);
            case 4:
                return DivSeparatorTemplate.f(list);
            case 5:
                return DivStateTemplate.k(list);
            case 6:
                return DivTextTemplate.Q(list);
            default:
                return DivVideoTemplate.f(list);
        }
    }
}

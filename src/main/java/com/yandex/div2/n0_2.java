/*
 * Runs one of eight static list checks, chosen by a fixed constructor index, on each list passed
 * to isValid. It forwards the raw list and returns the check's result.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class n0_2 implements ListValidator {
    public final int c;

    public n0_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Indices 0 to 6 are named, and 7 and any other value, such as -1, use DivTextTemplate.t.
        switch (this.c) {
            case 0:
                return DivContainerTemplate.i(list);
            case 1:
                return DivGifImageTemplate.D(list);
            case 2:
                return DivImageTemplate.d(list);
            case 3:
                return DivInputTemplate.f(list);
            case 4:
                return DivPatchTemplate.ChangeTemplate.a(list);
            case 5:
                return DivState.j(list);
            case 6:
                return DivTabsTemplate.o(list);
            default:
                return DivTextTemplate.t(list);
        }
    }
}

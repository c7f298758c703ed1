/*
 * Applies one of eleven static list checks, chosen once by the constructor index, to each list
 * given to isValid and returns the check's boolean. The raw list goes through uncast, so this
 * class checks no element types.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class q0_2 implements ListValidator {
    /**
     * Final, so the same check runs on every call.
     */
    public final int c;

    public q0_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Indices 0 to 9 are named, and 10 and every value outside that range run DivVideo.w.
        switch (this.c) {
            case 0:
                return DivCustom.m(list);
            case 1:
                return DivDataTemplate.e(list);
            case 2:
                return DivFocusTemplate.a(list);
            case 3:
                return DivGalleryTemplate.v(list);
            case 4:
                return DivImageTemplate.b(list);
            case 5:
                return DivPagerTemplate.q(list);
            case 6:
                return DivSelectTemplate.g(list);
            case 7:
                return DivSliderTemplate.B(list);
            case 8:
                return DivTabsTemplate.l(list);
            case 9:
                return DivTextTemplate.R(list);
            default:
                return DivVideo.w(list);
        }
    }
}

/*
 * Dispatches each list given to isValid to one of eight static list checks picked by a constructor
 * index. It returns the check's result as is and passes the raw list through uncast.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class i0_2 implements ListValidator {
    public final int c;

    public i0_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Indices 0 to 6 are explicit, and any other value, for example 7 or 100, reaches
        // DivVideo.e.
        switch (this.c) {
            case 0:
                return DivContainerTemplate.z(list);
            case 1:
                return DivGalleryTemplate.C(list);
            case 2:
                return DivGifImageTemplate.h(list);
            case 3:
                return DivGridTemplate.B(list);
            case 4:
                return DivIndicatorTemplate.s(list);
            case 5:
                return DivStateTemplate.StateTemplate.a(list);
            case 6:
                return DivTimer.c(list);
            default:
                return DivVideo.e(list);
        }
    }
}

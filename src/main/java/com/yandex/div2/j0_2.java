/*
 * Maps a constructor index to one of fourteen static list checks and runs it on each list given to
 * isValid, returning the boolean unchanged. The raw list is forwarded without a cast, so this
 * class imposes no element type.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class j0_2 implements ListValidator {
    /**
     * Final selector, so one instance always performs the same list check.
     */
    public final int c;

    public j0_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Indices 0 to 12 are named, and 13 and any value outside that range run DivVideo.m.
        // Example: new j0_2(5) sends the list to DivLinearGradient.c.
        switch (this.c) {
            case 0:
                return DivContainerTemplate.d(list);
            case 1:
                return DivCustom.e(list);
            case 2:
                return DivGalleryTemplate.x(list);
            case 3:
                return DivGridTemplate.k(list);
            case 4:
                return DivIndicatorTemplate.z(list);
            case 5:
                return DivLinearGradient.c(list);
            case 6:
                return DivPagerTemplate.a(list);
            case 7:
                return DivSelect.y(list);
            case 8:
                return DivSeparator.c(list);
            case 9:
                return DivSliderTemplate.c(list);
            case 10:
                return DivTabsTemplate.e(list);
            case 11:
                return DivText.E(list);
            case 12:
                return DivTimer.d(list);
            default:
                return DivVideo.m(list);
        }
    }
}

/*
 * Selects one of thirteen static list checks by the constructor's index and applies it to every
 * list given to isValid, returning its boolean as is. The list is forwarded raw, so this class
 * itself imposes no element type.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class o0_2 implements ListValidator {
    /**
     * Final, so the chosen check is fixed for the instance's life.
     */
    public final int c;

    public o0_2(int index) {
        this.c = index;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Indices 0 to 11 are named, and 12 and every other value run DivVideoTemplate.n. Example:
        // new o0_2(9) sends the list to DivText.Range.l.
        switch (this.c) {
            case 0:
                return DivContainerTemplate.p(list);
            case 1:
                return DivCustomTemplate.i(list);
            case 2:
                return DivGallery.c(list);
            case 3:
                return DivInputTemplate.j(list);
            case 4:
                return DivPager.j(list);
            case 5:
                return DivSeparatorTemplate.j(list);
            case 6:
                return DivSlider.i(list);
            case 7:
                return DivState.h(list);
            case 8:
                return DivTabs.l(list);
            case 9:
                return DivText.Range.l(list);
            case 10:
                return DivTextTemplate.r(list);
            case 11:
                return DivTimerTemplate.j(list);
            default:
                return DivVideoTemplate.n(list);
        }
    }
}

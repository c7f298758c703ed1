/*
 * Dispatches a list to one of eleven static list checks picked by the selector given at
 * construction, and isValid returns that check's result without doing any work of its own.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivChangeSetTransition;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivRadialGradientTemplate;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivVideoTemplate;

import java.util.List;

public final class o_2 implements ListValidator {
    // Selects which check isValid delegates to.
    public final int c;

    public o_2(int i) {
        this.c = i;
    }

    @Override
    public final boolean isValid(List list) {
        // For example, new o_2(6) tests the list with DivRadialGradientTemplate.a, while 10 and
        // any out-of-range selector reach DivVideoTemplate.u.
        switch (this.c) {
            case 0:
                return JsonTemplateParserKt.s(list);
            case 1:
                return DivChangeSetTransition.a(list);
            case 2:
                return DivCustomTemplate.c(list);
            case 3:
                return DivGrid.c(list);
            case 4:
                return DivImageTemplate.j(list);
            case 5:
                return DivPager.a(list);
            case 6:
                return DivRadialGradientTemplate.a(list);
            case 7:
                return DivSeparatorTemplate.e(list);
            case 8:
                return DivSlider.o(list);
            case 9:
                return DivTextTemplate.l(list);
            default:
                return DivVideoTemplate.u(list);
        }
    }
}

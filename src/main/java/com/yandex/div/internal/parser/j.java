/*
 * Routes a list to one of nine static list validators, chosen by the int fixed at construction.
 * isValid hands the list on unchanged and returns that validator's answer.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivInputTemplate;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextTemplate;

import java.util.List;

public final class j implements ListValidator {
    // Selects which check isValid delegates to.
    public final int c;

    public j(int i) {
        this.c = i;
    }

    @Override
    public final boolean isValid(List list) {
        // Selectors 0 to 7 match a case, and any other value, negative included, falls to the
        // default and checks the list with DivTextTemplate.f.
        switch (this.c) {
            case 0:
                return JsonParserKt.d(list);
            case 1:
                return DivContainerTemplate.e(list);
            case 2:
                return DivCustomTemplate.h(list);
            case 3:
                return DivGifImageTemplate.k(list);
            case 4:
                return DivInputTemplate.q(list);
            case 5:
                return DivSelect.x(list);
            case 6:
                return DivSlider.h(list);
            case 7:
                return DivText.Ellipsis.e(list);
            default:
                return DivTextTemplate.f(list);
        }
    }
}

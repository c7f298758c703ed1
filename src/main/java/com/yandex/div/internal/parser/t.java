/*
 * Exposes ten static list checks as ListValidator instances. Each is bound by its constructor
 * argument to one check, which isValid then calls with the list it receives.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivData;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivImageBackground;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivVideoTemplate;

import java.util.List;

public final class t implements ListValidator {
    // Selects which check isValid delegates to.
    public final int c;

    public t(int i) {
        this.c = i;
    }

    @Override
    public final boolean isValid(List list) {
        // Selector 4 sends the list to DivImageBackground.c, while 9 and any unmatched number,
        // negative or too large, fall through to DivVideoTemplate.w.
        switch (this.c) {
            case 0:
                return JsonTemplateParserKt.j(list);
            case 1:
                return DivData.f(list);
            case 2:
                return DivGifImageTemplate.A(list);
            case 3:
                return DivGridTemplate.z(list);
            case 4:
                return DivImageBackground.c(list);
            case 5:
                return DivPagerTemplate.y(list);
            case 6:
                return DivSelectTemplate.F(list);
            case 7:
                return DivStateTemplate.h(list);
            case 8:
                return DivTextTemplate.P(list);
            default:
                return DivVideoTemplate.w(list);
        }
    }
}

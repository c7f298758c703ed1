/*
 * Provides thirteen static list checks through a single ListValidator type. The constructor stores
 * which check to use, and isValid reads that stored selector on each call and returns the chosen
 * check's result for the same list object.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivActionTemplate;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivSliderTemplate;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivVideo;
import com.yandex.div2.DivVideoTemplate;

import java.util.List;

public final class q implements ListValidator {
    // Selects which check isValid delegates to.
    public final int c;

    public q(int i) {
        this.c = i;
    }

    @Override
    public final boolean isValid(List list) {
        // For example, new q(9) forwards to DivSliderTemplate.z, while selectors 12, -3 or 40 all
        // end at the default, DivVideoTemplate.y.
        switch (this.c) {
            case 0:
                return JsonTemplateParserKt.a(list);
            case 1:
                return DivActionTemplate.a(list);
            case 2:
                return DivFocus.b(list);
            case 3:
                return DivGridTemplate.E(list);
            case 4:
                return DivImage.o(list);
            case 5:
                return DivInput.w(list);
            case 6:
                return DivPagerTemplate.k(list);
            case 7:
                return DivSelectTemplate.k(list);
            case 8:
                return DivSeparatorTemplate.v(list);
            case 9:
                return DivSliderTemplate.z(list);
            case 10:
                return DivStateTemplate.d(list);
            case 11:
                return DivVideo.l(list);
            default:
                return DivVideoTemplate.y(list);
        }
    }
}

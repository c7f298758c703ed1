/*
 * Bundles eleven static list checks behind one ListValidator. The constructor fixes which one an
 * instance uses, and isValid forwards the list untouched and returns that check's verdict.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivAction;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivDownloadCallbacksTemplate;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivInputTemplate;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivState;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivTextTemplate;

import java.util.List;

public final class l_2 implements ListValidator {
    // Selects which check isValid delegates to.
    public final int c;

    public l_2(int i) {
        this.c = i;
    }

    @Override
    public final boolean isValid(List list) {
        // For example, new l_2(7) sends the list to DivPager.b, while 10 and any selector outside
        // 0 to 9, such as -1 or 12, lands on DivTextTemplate.m.
        switch (this.c) {
            case 0:
                return JsonParserKt.a(list);
            case 1:
                return DivAction.MenuItem.c(list);
            case 2:
                return DivContainerTemplate.C(list);
            case 3:
                return DivCustomTemplate.v(list);
            case 4:
                return DivDownloadCallbacksTemplate.d(list);
            case 5:
                return DivImageTemplate.e(list);
            case 6:
                return DivInputTemplate.e(list);
            case 7:
                return DivPager.b(list);
            case 8:
                return DivState.p(list);
            case 9:
                return DivTabsTemplate.n(list);
            default:
                return DivTextTemplate.m(list);
        }
    }
}

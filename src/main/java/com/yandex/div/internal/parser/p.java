/*
 * Turns eleven static list checks into ListValidator objects. Each instance keeps the selector
 * passed to its constructor and forwards every list it is asked about to the check that selector
 * names.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivContainer;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivTriggerTemplate;

import java.util.List;

public final class p implements ListValidator {
    // Selects which check isValid delegates to.
    public final int c;

    public p(int i) {
        this.c = i;
    }

    @Override
    public final boolean isValid(List list) {
        // Selectors 0 to 9 map one-to-one to the cases, and 10 and every other value use
        // DivTriggerTemplate.b. An unexpected selector therefore still gets an answer, from that
        // check.
        switch (this.c) {
            case 0:
                return JsonTemplateParserKt.d(list);
            case 1:
                return DivContainer.a(list);
            case 2:
                return DivCustomTemplate.b(list);
            case 3:
                return DivGifImage.e(list);
            case 4:
                return DivGrid.n(list);
            case 5:
                return DivImage.b(list);
            case 6:
                return DivInput.q(list);
            case 7:
                return DivSeparatorTemplate.g(list);
            case 8:
                return DivText.q(list);
            case 9:
                return DivTextTemplate.EllipsisTemplate.e(list);
            default:
                return DivTriggerTemplate.b(list);
        }
    }
}

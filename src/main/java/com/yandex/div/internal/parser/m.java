/*
 * Wraps fifteen static single-value checks as one ValueValidator whose int, set once in the
 * constructor, picks the check for every later isValid call. Values arrive as Object and each
 * branch casts them to the String, Long or Double that its check takes.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivAction;
import com.yandex.div2.DivChangeBoundsTransitionTemplate;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivFixedLengthInputMask;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivPhoneInputMask;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivTimerTemplate;
import com.yandex.div2.DivWrapContentSize;

public final class m implements ValueValidator {
    // Selects which check isValid delegates to.
    public final int c;

    public m(int i) {
        this.c = i;
    }

    @Override
    public final boolean isValid(Object obj) {
        // Only case 0 passes obj without a cast. In every other branch, a value of the wrong
        // runtime type raises ClassCastException before the check runs.
        switch (this.c) {
            case 0:
                return JsonParserKt.l(obj);
            case 1:
                return DivAction.MenuItem.b((String) obj);
            case 2:
                return DivChangeBoundsTransitionTemplate.b((Long) obj);
            case 3:
                return DivContainerTemplate.n((Long) obj);
            case 4:
                return DivFixedLengthInputMask.PatternElement.b((String) obj);
            case 5:
                return DivGallery.i((Long) obj);
            case 6:
                return DivInput.z((String) obj);
            case 7:
                return DivPager.p((Long) obj);
            case 8:
                return DivPhoneInputMask.b((String) obj);
            case 9:
                return DivSelectTemplate.o((Double) obj);
            case 10:
                return DivTabs.k((Long) obj);
            case 11:
                return DivText.Image.a((Long) obj);
            case 12:
                return DivTextTemplate.z((Double) obj);
            case 13:
                return DivTimerTemplate.h((String) obj);
            // Covers selector 14 and any number outside 0 to 13; for example, new
            // m(20).isValid(5L) calls DivWrapContentSize.ConstraintSize.b with 5.
            default:
                return DivWrapContentSize.ConstraintSize.b((Long) obj);
        }
    }
}

/*
 * Implements ValueValidator by dispatching on a constructor-fixed index to one of nineteen static
 * single-value checks. Each case casts the Object to the type its delegate takes
 * (JSONSerializable, Long, String or Double) before calling it. The caller must therefore pair an
 * instance with values of the matching type. The delegate's result is returned as is.
 */
package com.yandex.div.internal.parser;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div2.DivAbsoluteEdgeInsets;
import com.yandex.div2.DivAnimation;
import com.yandex.div2.DivCurrencyInputMask;
import com.yandex.div2.DivDataTemplate;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivInputValidatorExpressionTemplate;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivScaleTransitionTemplate;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSliderTemplate;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivVideo;

public final class TemplateValueValidator implements ValueValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public TemplateValueValidator(int index) {
        this.index = index;
    }

    /**
     * The cast happens before the delegate runs, so a value of the wrong class, such as a String
     * given to case 1, throws ClassCastException instead of returning false.
     */
    @Override
    public boolean isValid(Object value) {
        // Example: index 12 casts to Double and calls DivScaleTransitionTemplate.c. Index 18 and
        // above, or any negative index, reach the default, which casts to String for DivVideo.t.
        switch (index) {
            case 0:
                return JsonTemplateParserKt.c((JSONSerializable) value);
            case 1:
                return DivAbsoluteEdgeInsets.g((Long) value);
            case 2:
                return DivAnimation.a((Long) value);
            case 3:
                return DivCurrencyInputMask.a((String) value);
            case 4:
                return DivDataTemplate.c((String) value);
            case 5:
                return DivEdgeInsetsTemplate.j((Long) value);
            case 6:
                return DivFocus.NextFocusIds.e((String) value);
            case 7:
                return DivGifImageTemplate.p((String) value);
            case 8:
                return DivIndicator.a((String) value);
            case 9:
                return DivInput.y((String) value);
            case 10:
                return DivInputValidatorExpressionTemplate.c((String) value);
            case 11:
                return DivPagerTemplate.r((Long) value);
            case 12:
                return DivScaleTransitionTemplate.c((Double) value);
            case 13:
                return DivSelectTemplate.A((String) value);
            case 14:
                return DivSliderTemplate.k((String) value);
            case 15:
                return DivTabs.TabTitleStyle.d((Long) value);
            case 16:
                return DivText.o((Long) value);
            case 17:
                return DivTextTemplate.RangeTemplate.l((Long) value);
            default:
                return DivVideo.t((String) value);
        }
    }
}

/*
 * Presents twelve static value checks as ValueValidator objects, with the check fixed by the
 * selector stored at construction and looked up again on each isValid call.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivAbsoluteEdgeInsets;
import com.yandex.div2.DivActionTemplate;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivCurrencyInputMask;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivFocus;
import com.yandex.div2.DivImageBackgroundTemplate;
import com.yandex.div2.DivInputValidatorExpression;
import com.yandex.div2.DivScaleTransitionTemplate;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivTabs;

public final class u implements ValueValidator {
    // Selects which check isValid delegates to.
    public final int c;

    public u(int i) {
        this.c = i;
    }

    @Override
    public final boolean isValid(Object obj) {
        // Case 0 hands obj over uncast. The other branches cast it to String, Long or Double
        // first, so a value of any other runtime type throws ClassCastException there instead of
        // producing false.
        switch (this.c) {
            case 0:
                return JsonTemplateParserKt.t(obj);
            case 1:
                return DivAbsoluteEdgeInsets.h((Long) obj);
            case 2:
                return DivActionTemplate.MenuItemTemplate.b((String) obj);
            case 3:
                return DivContainer.o((Long) obj);
            case 4:
                return DivCurrencyInputMask.b((String) obj);
            case 5:
                return DivEdgeInsetsTemplate.a((Long) obj);
            case 6:
                return DivFocus.NextFocusIds.h((String) obj);
            case 7:
                return DivImageBackgroundTemplate.c((Double) obj);
            case 8:
                return DivInputValidatorExpression.b((String) obj);
            case 9:
                return DivScaleTransitionTemplate.d((Double) obj);
            case 10:
                return DivSeparatorTemplate.r((Double) obj);
            // Selector 11 and any value beyond 0 to 10 end here; for example, new u(11) checks a
            // String with DivTabs.TabTitleStyle.k.
            default:
                return DivTabs.TabTitleStyle.k((String) obj);
        }
    }
}

/*
 * Maps an index chosen at construction to one of sixteen static value checks and exposes it
 * through ValueValidator. Every case other than 0 casts the incoming Object to String, Long or
 * Double before delegating. The declared type of the validated field therefore has to match the
 * chosen case, or the cast throws ClassCastException.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.ArrayVariable;
import com.yandex.div2.DivActionArrayInsertValueTemplate;
import com.yandex.div2.DivCornersRadius;
import com.yandex.div2.DivEdgeInsets;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivInputTemplate;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTooltip;
import com.yandex.div2.IntegerVariableTemplate;

public final class VariableValueValidator implements ValueValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public VariableValueValidator(int index) {
        this.index = index;
    }

    @Override
    public boolean isValid(Object value) {
        // Example: index 5 treats the value as a Double for DivGallery.w, while index 7 needs a
        // Long for DivInput.B. Any index above 14 or below 0 reaches IntegerVariableTemplate.a
        // with a String cast.
        switch (index) {
            case 0:
                // Case 0 is the only branch that passes the value on without a cast, so it accepts
                // an Object of any class.
                return JsonTemplateParserKt.m(value);
            case 1:
                return ArrayVariable.b((String) value);
            case 2:
                return DivActionArrayInsertValueTemplate.a((String) value);
            case 3:
                return DivCornersRadius.g((Long) value);
            case 4:
                return DivEdgeInsets.l((Long) value);
            case 5:
                return DivGallery.w((Double) value);
            case 6:
                return DivIndicator.n((Double) value);
            case 7:
                return DivInput.B((Long) value);
            case 8:
                return DivInputTemplate.h((Long) value);
            case 9:
                return DivSelectTemplate.n((String) value);
            case 10:
                return DivSeparatorTemplate.d((String) value);
            case 11:
                return DivSlider.t((Long) value);
            case 12:
                return DivTabsTemplate.TabTitleStyleTemplate.c((Long) value);
            case 13:
                return DivText.Range.j((Long) value);
            case 14:
                return DivTooltip.a((Long) value);
            default:
                return IntegerVariableTemplate.a((String) value);
        }
    }
}

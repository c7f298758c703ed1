/*
 * Routes each value to one of nineteen static checks picked by the constructor's index, first
 * casting it to the String, Long or Double that check takes. Results pass through unchanged, and
 * no state beyond the index is kept.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class DivValueValidatorC implements ValueValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public DivValueValidatorC(int index) {
        this.index = index;
    }

    @Override
    public boolean isValid(Object value) {
        // Example: index 10 casts to Double for DivScaleTransition.f, while index 15 casts to Long
        // for DivTextTemplate.w, so one value cannot suit both. Indices outside 0..17 reach
        // NumberVariable.a with a String cast, and a wrong-typed value throws ClassCastException.
        switch (index) {
            case 0:
                return BoolVariable.a((String) value);
            case 1:
                return DivActionArrayRemoveValueTemplate.a((String) value);
            case 2:
                return DivContainer.s((String) value);
            case 3:
                return DivCornersRadius.f((Long) value);
            case 4:
                return DivEdgeInsets.g((Long) value);
            case 5:
                return DivFixedLengthInputMaskTemplate.c((String) value);
            case 6:
                return DivImage.q((Double) value);
            case 7:
                return DivIndicator.j((Double) value);
            case 8:
                return DivInput.s((Long) value);
            case 9:
                return DivPager.m((Long) value);
            case 10:
                return DivScaleTransition.f((Double) value);
            case 11:
                return DivSelectTemplate.a((String) value);
            case 12:
                return DivState.e((String) value);
            case 13:
                return DivTabsTemplate.TabTitleStyleTemplate.g((Long) value);
            case 14:
                return DivText.Range.k((String) value);
            case 15:
                return DivTextTemplate.w((Long) value);
            case 16:
                return DivTooltip.b((String) value);
            case 17:
                return DivVideoTemplate.a((Double) value);
            default:
                return NumberVariable.a((String) value);
        }
    }
}

/*
 * Implements ValueValidator over twenty-one static value checks, with the index fixed at
 * construction choosing the branch. Every branch casts the Object to String, Long or Double before
 * delegating and returns the delegate's boolean.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class DivValueValidatorD implements ValueValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public DivValueValidatorD(int index) {
        this.index = index;
    }

    @Override
    public boolean isValid(Object value) {
        // Example: index 12 casts to Double for DivScaleTransition.c and index 13 to Long for
        // DivSelectTemplate.w. A value of the wrong class throws ClassCastException before any
        // check runs. Index 20, or any value outside 0..19, reaches NumberVariableTemplate.b.
        switch (index) {
            case 0:
                return BoolVariableTemplate.b((String) value);
            case 1:
                return DivActionSetVariable.b((String) value);
            case 2:
                return DivCornersRadius.e((Long) value);
            case 3:
                return DivCustomTemplate.o((Long) value);
            case 4:
                return DivEdgeInsets.c((Long) value);
            case 5:
                return DivFixedLengthInputMaskTemplate.PatternElementTemplate.d((String) value);
            case 6:
                return DivGifImage.l((Double) value);
            case 7:
                return DivImage.h((Double) value);
            case 8:
                return DivIndicator.p((Long) value);
            case 9:
                return DivInput.r((Long) value);
            case 10:
                return DivInputValidatorBase.a((String) value);
            case 11:
                return DivPager.o((Long) value);
            case 12:
                return DivScaleTransition.c((Double) value);
            case 13:
                return DivSelectTemplate.w((Long) value);
            case 14:
                return DivSeparatorTemplate.p((Long) value);
            case 15:
                return DivSlider.a((String) value);
            case 16:
                return DivTabs.c((String) value);
            case 17:
                return DivTabsTemplate.TabTitleStyleTemplate.b((String) value);
            case 18:
                return DivText.Range.f((Long) value);
            case 19:
                return DivTooltipTemplate.b((Long) value);
            default:
                return NumberVariableTemplate.b((String) value);
        }
    }
}

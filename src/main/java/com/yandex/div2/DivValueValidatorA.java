/*
 * Implements ValueValidator by switching on a constructor-fixed index among seventeen static value
 * checks. Each case casts the Object to String, Long or Double to match its delegate, so an
 * instance must only see values of that type.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class DivValueValidatorA implements ValueValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public DivValueValidatorA(int index) {
        this.index = index;
    }

    @Override
    public boolean isValid(Object value) {
        // Example: index 12 casts to Double for DivTabs.e, while index 13 casts to Long. A
        // mismatched type throws ClassCastException, and any index outside 0..15 reaches
        // IntegerVariable.b with a String cast.
        switch (index) {
            case 0:
                return ArrayVariable.a((String) value);
            case 1:
                return DivActionArrayInsertValueTemplate.b((String) value);
            case 2:
                return DivCornersRadius.b((Long) value);
            case 3:
                return DivEdgeInsets.b((Long) value);
            case 4:
                return DivFixedLengthInputMaskTemplate.b((String) value);
            case 5:
                return DivGallery.d((Long) value);
            case 6:
                return DivGifImage.a((Long) value);
            case 7:
                return DivImage.k((Long) value);
            case 8:
                return DivInput.x((Long) value);
            case 9:
                return DivInputTemplate.n((Long) value);
            case 10:
                return DivSelectTemplate.C((Long) value);
            case 11:
                return DivState.q((Long) value);
            case 12:
                return DivTabs.e((Double) value);
            case 13:
                return DivTabsTemplate.TabTitleStyleTemplate.e((Long) value);
            case 14:
                return DivText.Range.e((Long) value);
            case 15:
                return DivTimerTemplate.b((Long) value);
            default:
                return IntegerVariable.b((String) value);
        }
    }
}

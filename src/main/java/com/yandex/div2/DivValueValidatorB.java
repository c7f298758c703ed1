/*
 * Dispatches single-value validation to one of seventeen static checks, chosen by the index set in
 * the constructor. The value is cast to the String, Long or Double that the selected check takes,
 * and that check's boolean is returned.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class DivValueValidatorB implements ValueValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public DivValueValidatorB(int index) {
        this.index = index;
    }

    @Override
    public boolean isValid(Object value) {
        // Index 6 casts to Double for DivPager.i and index 7 to Long for DivScaleTransition.e, and
        // a value of another class raises ClassCastException. Indices outside 0..15 use
        // IntegerVariableTemplate.b.
        switch (index) {
            case 0:
                return ArrayVariableTemplate.b((String) value);
            case 1:
                return DivActionArrayRemoveValue.b((String) value);
            case 2:
                return DivCornersRadius.c((Long) value);
            case 3:
                return DivEdgeInsets.k((Long) value);
            case 4:
                return DivIndicator.c((String) value);
            case 5:
                return DivInput.e((Long) value);
            case 6:
                return DivPager.i((Double) value);
            case 7:
                return DivScaleTransition.e((Long) value);
            case 8:
                return DivSelectTemplate.q((String) value);
            case 9:
                return DivSeparatorTemplate.x((String) value);
            case 10:
                return DivSlider.f((Long) value);
            case 11:
                return DivTabs.i((Long) value);
            case 12:
                return DivTabsTemplate.TabTitleStyleTemplate.k((Long) value);
            case 13:
                return DivText.Range.i((Long) value);
            case 14:
                return DivTooltip.c((Long) value);
            case 15:
                return DivVideoTemplate.g((String) value);
            default:
                return IntegerVariableTemplate.b((String) value);
        }
    }
}

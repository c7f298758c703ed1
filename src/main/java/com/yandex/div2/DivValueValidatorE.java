/*
 * Chooses among eighteen static value checks by an index fixed in the constructor, casting the
 * value to the type the chosen check takes and returning its result unchanged.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

public final class DivValueValidatorE implements ValueValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public DivValueValidatorE(int index) {
        this.index = index;
    }

    @Override
    public boolean isValid(Object value) {
        // Example: index 11 casts to Double for DivScaleTransition.b, index 12 to Long for
        // DivSlider.TextStyle.a, and index 14 to String for DivTabs.Item.b. A value of another
        // class throws ClassCastException, and indices outside 0..16 go to StrVariableTemplate.b.
        switch (index) {
            case 0:
                return ColorVariable.a((String) value);
            case 1:
                return DivActionSetVariableTemplate.b((String) value);
            case 2:
                return DivCornersRadiusTemplate.c((Long) value);
            case 3:
                return DivEdgeInsets.j((Long) value);
            case 4:
                return DivFixedSize.a((Long) value);
            case 5:
                return DivGallery.r((Long) value);
            case 6:
                return DivGifImage.m((Long) value);
            case 7:
                return DivGrid.r((Long) value);
            case 8:
                return DivImage.r((Long) value);
            case 9:
                return DivInput.p((String) value);
            case 10:
                return DivInputValidatorBase.c((String) value);
            case 11:
                return DivScaleTransition.b((Double) value);
            case 12:
                return DivSlider.TextStyle.a((Long) value);
            case 13:
                return DivStateTemplate.w((String) value);
            case 14:
                return DivTabs.Item.b((String) value);
            case 15:
                return DivTabsTemplate.TabTitleStyleTemplate.l((Long) value);
            case 16:
                return DivText.Range.b((Long) value);
            default:
                return StrVariableTemplate.b((String) value);
        }
    }
}

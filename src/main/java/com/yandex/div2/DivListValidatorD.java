/*
 * Dispatches to one of twelve static list checks based on the index given at construction,
 * returning the delegate's boolean as is.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class DivListValidatorD implements ListValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public DivListValidatorD(int index) {
        this.index = index;
    }

    @Override
    
    public boolean isValid(
            
            List items) {
        // Index 7 calls DivRadialGradientTemplate.b(items), and any index not in 0..10, including
        // negative ones, falls to DivVideoTemplate.d rather than failing.
        switch (index) {
            case 0:
                return DivChangeSetTransitionTemplate.a( items);
            case 1:
                return DivCustomTemplate.x( items);
            case 2:
                return DivFixedLengthInputMaskTemplate.d( items);
            case 3:
                return DivGifImage.g( items);
            case 4:
                return DivGrid.l( items);
            case 5:
                return DivImage.g( items);
            case 6:
                return DivPager.g( items);
            case 7:
                return DivRadialGradientTemplate.b( items);
            case 8:
                return DivState.i( items);
            case 9:
                return DivTabs.h( items);
            case 10:
                return DivTextTemplate.u( items);
            default:
                return DivVideoTemplate.d( items);
        }
    }
}

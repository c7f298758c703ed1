/*
 * Bundles eleven static list checks behind ListValidator. The stored index picks the check, and
 * both the list and the result pass through unchanged.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class DivListValidatorC implements ListValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public DivListValidatorC(int index) {
        this.index = index;
    }

    @Override
    
    public boolean isValid(
            
            List items) {
        // Example: index 8 runs DivStateTemplate.b(items), and 10 or any value outside 0..9 runs
        // DivTextTemplate.h, so an out-of-range index never throws in this switch.
        switch (index) {
            case 0:
                return DivAppearanceSetTransitionTemplate.b( items);
            case 1:
                return DivContainerTemplate.k( items);
            case 2:
                return DivFocusTemplate.e( items);
            case 3:
                return DivGalleryTemplate.j( items);
            case 4:
                return DivGifImageTemplate.C( items);
            case 5:
                return DivGridTemplate.f( items);
            case 6:
                return DivImageTemplate.h( items);
            case 7:
                return DivSliderTemplate.a( items);
            case 8:
                return DivStateTemplate.b( items);
            case 9:
                return DivTabsTemplate.h( items);
            default:
                return DivTextTemplate.h( items);
        }
    }
}

/*
 * Dispatches ListValidator calls to seventeen static list checks on div2 model and template
 * classes, chosen by an int fixed at construction. The list reaches the selected check untouched
 * and its boolean is returned directly. Nothing besides the index is stored between calls.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class DivListValidatorA implements ListValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public DivListValidatorA(int index) {
        this.index = index;
    }

    @Override
    
    public boolean isValid(
            
            List items) {
        // Index 9 calls DivPagerTemplate.z(items), while index 16 and any other value outside
        // 0..15 use DivVideoTemplate.E.
        switch (index) {
            case 0:
                return DivAppearanceSetTransitionTemplate.a( items);
            case 1:
                return DivContainerTemplate.a( items);
            case 2:
                return DivCustom.l( items);
            case 3:
                return DivFocusTemplate.d( items);
            case 4:
                return DivGalleryTemplate.k( items);
            case 5:
                return DivGifImageTemplate.z( items);
            case 6:
                return DivGridTemplate.w( items);
            case 7:
                return DivImageTemplate.x( items);
            case 8:
                return DivIndicatorTemplate.y( items);
            case 9:
                return DivPagerTemplate.z( items);
            case 10:
                return DivSelect.k( items);
            case 11:
                return DivSeparator.i( items);
            case 12:
                return DivSliderTemplate.r( items);
            case 13:
                return DivStateTemplate.o( items);
            case 14:
                return DivTabsTemplate.v( items);
            case 15:
                return DivVideo.y( items);
            default:
                return DivVideoTemplate.E( items);
        }
    }
}

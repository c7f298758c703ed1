/*
 * Picks one of nine static list checks by a constructor-fixed index and forwards every isValid
 * call to it unchanged.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class DivListValidatorE implements ListValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public DivListValidatorE(int index) {
        this.index = index;
    }

    @Override
    
    public boolean isValid(
            
            List items) {
        // Index 6 runs DivPager.d(items), and indices outside 0..7 all go to the default
        // DivSlider.j.
        switch (index) {
            case 0:
                return DivContainer.q( items);
            case 1:
                return DivCustomTemplate.g( items);
            case 2:
                return DivGallery.x( items);
            case 3:
                return DivGifImage.b( items);
            case 4:
                return DivImage.p( items);
            case 5:
                return DivInputTemplate.v( items);
            case 6:
                return DivPager.d( items);
            case 7:
                return DivSeparatorTemplate.z( items);
            default:
                return DivSlider.j( items);
        }
    }
}

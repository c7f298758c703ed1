/*
 * Forwards isValid to one of eight static list checks, chosen once by the index passed to the
 * constructor.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class DivListValidatorF implements ListValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public DivListValidatorF(int index) {
        this.index = index;
    }

    @Override
    
    public boolean isValid(
            
            List items) {
        // Index 5 calls DivTabs.q(items), while 7 and every value outside 0..6 call
        // DivVideoTemplate.C.
        switch (index) {
            case 0:
                return DivContainer.r( items);
            case 1:
                return DivCustomTemplate.d( items);
            case 2:
                return DivGallery.k( items);
            case 3:
                return DivImage.c( items);
            case 4:
                return DivInputTemplate.b( items);
            case 5:
                return DivTabs.q( items);
            case 6:
                return DivTextTemplate.y( items);
            default:
                return DivVideoTemplate.C( items);
        }
    }
}

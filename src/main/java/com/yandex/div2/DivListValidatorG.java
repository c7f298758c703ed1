/*
 * Holds an index chosen at construction and uses it to forward each list to one of ten static
 * checks, returning that check's result.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class DivListValidatorG implements ListValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public DivListValidatorG(int index) {
        this.index = index;
    }

    @Override
    
    public boolean isValid(
            
            List items) {
        // Index 8 runs DivTriggerTemplate.a(items), and values outside 0..8 go to the default
        // DivVideoTemplate.B.
        switch (index) {
            case 0:
                return DivContainer.i( items);
            case 1:
                return DivCustomTemplate.q( items);
            case 2:
                return DivGifImage.c( items);
            case 3:
                return DivImage.d( items);
            case 4:
                return DivIndicator.r( items);
            case 5:
                return DivInput.A( items);
            case 6:
                return DivSeparatorTemplate.A( items);
            case 7:
                return DivTextTemplate.EllipsisTemplate.b( items);
            case 8:
                return DivTriggerTemplate.a( items);
            default:
                return DivVideoTemplate.B( items);
        }
    }
}

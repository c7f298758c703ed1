/*
 * Selects one of seven static list checks by a constructor-fixed index and returns that check's
 * result for each isValid call.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;

import java.util.List;

public final class DivListValidatorB implements ListValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public DivListValidatorB(int index) {
        this.index = index;
    }

    @Override
    
    public boolean isValid(
            
            List items) {
        // Index 3 calls DivInput.c(items), and anything outside 0..5, negative values included,
        // reaches DivTextTemplate.EllipsisTemplate.h.
        switch (index) {
            case 0:
                return DivGifImage.r( items);
            case 1:
                return DivImage.j( items);
            case 2:
                return DivIndicator.g( items);
            case 3:
                return DivInput.c( items);
            case 4:
                return DivSeparatorTemplate.c( items);
            case 5:
                return DivSlider.c( items);
            default:
                return DivTextTemplate.EllipsisTemplate.h( items);
        }
    }
}

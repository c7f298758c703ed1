/*
 * Wraps eleven static list checks behind the ListValidator interface. The index given to the
 * constructor picks one, and isValid passes the untyped list straight to it and returns its result
 * without any extra handling.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivChangeSetTransitionTemplate;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivFixedLengthInputMaskTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivInputTemplate;
import com.yandex.div2.DivState;
import com.yandex.div2.DivTextTemplate;

import java.util.List;

public final class TemplateListValidatorB implements ListValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    /**
     * The index is stored as given and the field is final, so an instance always runs the same
     * check.
     */
    public TemplateListValidatorB(int index) {
        this.index = index;
    }

    @Override
    
    public boolean isValid(
            
            List items) {
        // Index 7 calls DivImage.l(items), and every value outside 0..9, negative ones included,
        // reaches the default DivTextTemplate.M.
        switch (index) {
            case 0:
                return JsonTemplateParserKt.i( items);
            case 1:
                return DivChangeSetTransitionTemplate.b( items);
            case 2:
                return DivCustomTemplate.w( items);
            case 3:
                return DivFixedLengthInputMaskTemplate.f( items);
            case 4:
                return DivGallery.v( items);
            case 5:
                return DivGifImage.j( items);
            case 6:
                return DivGrid.j( items);
            case 7:
                return DivImage.l( items);
            case 8:
                return DivInputTemplate.C( items);
            case 9:
                return DivState.g( items);
            default:
                return DivTextTemplate.M( items);
        }
    }
}

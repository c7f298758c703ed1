/*
 * Routes a ListValidator call to one of nine static list checks, chosen by an index fixed when the
 * object is built. The list is passed through as is and the delegate's boolean is returned
 * unchanged.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivInputTemplate;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivTabs;

import java.util.List;

public final class TemplateListValidatorC implements ListValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    public TemplateListValidatorC(int index) {
        this.index = index;
    }

    @Override
    
    public boolean isValid(
            
            List items) {
        // Index 5 calls DivInputTemplate.d(items), and any index other than 0..7 selects
        // DivTabs.m, so an unexpected index never throws here.
        switch (index) {
            case 0:
                return JsonTemplateParserKt.f( items);
            case 1:
                return DivCustomTemplate.f( items);
            case 2:
                return DivGallery.f( items);
            case 3:
                return DivGifImage.k( items);
            case 4:
                return DivGrid.g( items);
            case 5:
                return DivInputTemplate.d( items);
            case 6:
                return DivSeparatorTemplate.m( items);
            case 7:
                return DivSlider.e( items);
            default:
                return DivTabs.m( items);
        }
    }
}

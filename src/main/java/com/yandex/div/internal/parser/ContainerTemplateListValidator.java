/*
 * Implements ListValidator as a switch-based dispatcher. Each instance keeps an int fixed at
 * construction, and every isValid call forwards the raw list to one static list check on a parser
 * or div2 model class. The check's boolean is returned unchanged. Twelve delegates are reachable:
 * cases 0 to 10 plus the default branch.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivContainer;
import com.yandex.div2.DivGalleryTemplate;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivSliderTemplate;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivVideoTemplate;

import java.util.List;

public final class ContainerTemplateListValidator implements ListValidator {
    // Selects the validator this instance delegates to.
    public final int index;

    /**
     * No range check is made here, so an out-of-range index only shows up later, when the default
     * branch is taken.
     */
    public ContainerTemplateListValidator(int index) {
        this.index = index;
    }

    @Override
    
    public boolean isValid(
            
            List items) {
        // Example: index 4 returns DivGridTemplate.v(items), while 11, 99 or -1 all fall through
        // to the default and call DivVideoTemplate.i. The index must stay within 0..10 to reach
        // any other check.
        switch (index) {
            case 0:
                return JsonTemplateParserKt.q( items);
            case 1:
                return DivContainer.e( items);
            case 2:
                return DivGalleryTemplate.f( items);
            case 3:
                return DivGifImageTemplate.y( items);
            case 4:
                return DivGridTemplate.v( items);
            case 5:
                return DivIndicator.k( items);
            case 6:
                return DivInput.o( items);
            case 7:
                return DivSelectTemplate.G( items);
            case 8:
                return DivSeparatorTemplate.i( items);
            case 9:
                return DivSliderTemplate.A( items);
            case 10:
                return DivTextTemplate.D( items);
            default:
                return DivVideoTemplate.i( items);
        }
    }
}

/*
 * Exposes one of ten static list checks from the div2 templates as a ListValidator, chosen by the
 * int given to the constructor. isValid forwards the list and returns the chosen check's boolean
 * directly.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.template.FieldKt;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivDataTemplate;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivSliderTemplate;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivVideo;
import com.yandex.div2.DivVideoTemplate;

import java.util.List;

public final class DivSliderListValidator implements ListValidator {
    /**
     * Decides once which static check isValid calls. Values 0 to 8 have explicit cases.
     */
    public final int variant;

    public DivSliderListValidator(int variant) {
        this.variant = variant;
    }

    /**
     * Variant 8 calls DivVideo.x rather than a template class. Variant 9 and every unmatched value
     * run DivVideoTemplate.I.
     */
    @Override
    public final boolean isValid(List list) {
        switch (this.variant) {
            case 0:
                return FieldKt.a(list);
            case 1:
                return DivContainerTemplate.B(list);
            case 2:
                return DivDataTemplate.i(list);
            case 3:
                return DivGridTemplate.p(list);
            case 4:
                return DivImageTemplate.c(list);
            case 5:
                return DivPagerTemplate.n(list);
            case 6:
                return DivSliderTemplate.q(list);
            case 7:
                return DivStateTemplate.q(list);
            case 8:
                return DivVideo.x(list);
            default:
                return DivVideoTemplate.I(list);
        }
    }
}

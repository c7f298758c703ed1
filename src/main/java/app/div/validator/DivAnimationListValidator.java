/*
 * Adapts a set of static list checks from the div2 template classes to the ListValidator
 * interface, so one class can serve as many validators. The int given to the constructor decides
 * which check isValid delegates to. The list is passed straight through and that check's boolean
 * is returned as is.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.template.FieldKt;
import com.yandex.div2.DivAnimationTemplate;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivDataTemplate;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivSliderTemplate;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivVideo;
import com.yandex.div2.DivVideoTemplate;

import java.util.List;

public final class DivAnimationListValidator implements ListValidator {
    /**
     * Fixed at construction. Only the values 0 to 10 have their own branch.
     */
    public final int variant;

    public DivAnimationListValidator(int variant) {
        this.variant = variant;
    }

    /**
     * Case 3 calls DivDataTemplate.b. Any number outside 0 to 10, such as 11 or -1, reaches the
     * default and runs DivVideoTemplate.m.
     */
    @Override
    public final boolean isValid(List list) {
        switch (this.variant) {
            case 0:
                return FieldKt.b(list);
            case 1:
                return DivAnimationTemplate.c(list);
            case 2:
                return DivContainerTemplate.g(list);
            case 3:
                return DivDataTemplate.b(list);
            case 4:
                return DivGifImageTemplate.f(list);
            case 5:
                return DivGridTemplate.q(list);
            case 6:
                return DivImageTemplate.C(list);
            case 7:
                return DivPagerTemplate.p(list);
            case 8:
                return DivSliderTemplate.h(list);
            case 9:
                return DivStateTemplate.f(list);
            case 10:
                return DivVideo.p(list);
            default:
                return DivVideoTemplate.m(list);
        }
    }
}

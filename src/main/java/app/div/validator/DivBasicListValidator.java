/*
 * Wraps one of twelve static list checks from the div2 templates behind ListValidator, with the
 * constructor's int choosing the check. isValid passes the same list on and returns that check's
 * answer unchanged.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.template.FieldKt;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivDataTemplate;
import com.yandex.div2.DivGifImageTemplate;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivIndicatorTemplate;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivVideoTemplate;

import java.util.List;

public final class DivBasicListValidator implements ListValidator {
    /**
     * Chosen once by the caller and never changed. It selects the branch in isValid.
     */
    public final int variant;

    public DivBasicListValidator(int variant) {
        this.variant = variant;
    }

    /**
     * Variant 10 reaches the nested DivTextTemplate.RangeTemplate.e. Any value other than 0 to 10,
     * negatives included, falls to DivVideoTemplate.k.
     */
    @Override
    public final boolean isValid(List list) {
        switch (this.variant) {
            case 0:
                return FieldKt.c(list);
            case 1:
                return DivContainerTemplate.r(list);
            case 2:
                return DivDataTemplate.g(list);
            case 3:
                return DivGifImageTemplate.c(list);
            case 4:
                return DivGridTemplate.b(list);
            case 5:
                return DivImageTemplate.q(list);
            case 6:
                return DivIndicatorTemplate.l(list);
            case 7:
                return DivSelectTemplate.z(list);
            case 8:
                return DivSeparatorTemplate.s(list);
            case 9:
                return DivStateTemplate.a(list);
            case 10:
                return DivTextTemplate.RangeTemplate.e(list);
            default:
                return DivVideoTemplate.k(list);
        }
    }
}

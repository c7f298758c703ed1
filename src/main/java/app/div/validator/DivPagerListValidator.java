/*
 * Maps an int picked at construction onto one of ten static list checks from the div2 templates,
 * exposing whichever is picked as a ListValidator. The list goes to that check untouched and its
 * boolean comes back as the result.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.template.FieldKt;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivDataTemplate;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSeparatorTemplate;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivVideoTemplate;

import java.util.List;

public final class DivPagerListValidator implements ListValidator {
    /**
     * Selects the delegate in isValid. Values 0 to 8 are named, and anything else is treated
     * alike.
     */
    public final int variant;

    public DivPagerListValidator(int variant) {
        this.variant = variant;
    }

    /**
     * Variant 9, like any value beyond 8 or below 0, runs DivVideoTemplate.h. Variant 5 runs
     * DivPagerTemplate.s.
     */
    @Override
    public final boolean isValid(List list) {
        switch (this.variant) {
            case 0:
                return FieldKt.d(list);
            case 1:
                return DivContainerTemplate.x(list);
            case 2:
                return DivDataTemplate.j(list);
            case 3:
                return DivGridTemplate.t(list);
            case 4:
                return DivImageTemplate.t(list);
            case 5:
                return DivPagerTemplate.s(list);
            case 6:
                return DivSelectTemplate.d(list);
            case 7:
                return DivSeparatorTemplate.t(list);
            case 8:
                return DivStateTemplate.g(list);
            default:
                return DivVideoTemplate.h(list);
        }
    }
}

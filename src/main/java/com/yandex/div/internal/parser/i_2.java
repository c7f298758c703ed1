/*
 * Adapts one ValueValidator interface to nineteen separate static value checks. The int given to
 * the constructor is stored, and on each isValid call it picks which check receives the value. For
 * example, new i_2(6) tests a Double with DivGallery.g. Nothing changes after construction, so one
 * instance can be reused across calls.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivAccessibilityTemplate;
import com.yandex.div2.DivBorderTemplate;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivDisappearActionTemplate;
import com.yandex.div2.DivFixedLengthInputMask;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGalleryTemplate;
import com.yandex.div2.DivGridTemplate;
import com.yandex.div2.DivIndicatorTemplate;
import com.yandex.div2.DivMatchParentSize;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSeparator;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivStrokeTemplate;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTimerTemplate;
import com.yandex.div2.DivVideoSourceTemplate;
import com.yandex.div2.DivVisibilityActionTemplate;

public final class i_2 implements ValueValidator {
    // Selects which check isValid delegates to.
    public final int c;

    /**
     * The selector is kept as given, with no range check, so an out-of-range number still gives a
     * working validator that uses the default branch.
     */
    public i_2(int i) {
        this.c = i;
    }

    @Override
    public final boolean isValid(Object obj) {
        // Each branch casts obj to the String, Long or Double its target takes, so a value of
        // another runtime type throws ClassCastException instead of returning false. Case 0 passes
        // obj through uncast.
        switch (this.c) {
            case 0:
                return JsonParserKt.e(obj);
            case 1:
                return DivAccessibilityTemplate.b((String) obj);
            case 2:
                return DivBorderTemplate.a((Long) obj);
            case 3:
                return DivCustomTemplate.k((String) obj);
            case 4:
                return DivDisappearActionTemplate.b((Long) obj);
            case 5:
                return DivFixedLengthInputMask.a((String) obj);
            case 6:
                return DivGallery.g((Double) obj);
            case 7:
                return DivGalleryTemplate.F((Long) obj);
            case 8:
                return DivGridTemplate.F((Long) obj);
            case 9:
                return DivIndicatorTemplate.k((Long) obj);
            case 10:
                return DivMatchParentSize.b((Double) obj);
            case 11:
                return DivSelect.g((Long) obj);
            case 12:
                return DivSeparator.d((Long) obj);
            case 13:
                return DivSlider.q((Long) obj);
            case 14:
                return DivStrokeTemplate.a((Long) obj);
            case 15:
                return DivText.r((String) obj);
            case 16:
                return DivTimerTemplate.g((String) obj);
            case 17:
                return DivVideoSourceTemplate.ResolutionTemplate.a((Long) obj);
            // Reached for 18 and also for any negative or larger selector; for example, new
            // i_2(99) casts to Long and calls DivVisibilityActionTemplate.f.
            default:
                return DivVisibilityActionTemplate.f((Long) obj);
        }
    }
}

/*
 * Serves two interfaces from one stored int. As a ValueValidator it picks one of sixteen static
 * value checks, and as a TemporalAdjuster it passes the same int, along with the temporal to
 * adjust, to TemporalAdjusters.k. Because one field drives both roles, choosing a selector for one
 * purpose also fixes what the other call receives. The value is set once and never changes.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivChangeBoundsTransition;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivFixedLengthInputMask;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivImageTemplate;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivPercentageSizeTemplate;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivText;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.div2.DivVisibilityActionTemplate;

import java.time.temporal.Temporal;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAdjusters;

public final class k_2 implements ValueValidator, TemporalAdjuster {
    // Selects which check isValid delegates to.
    public final int c;

    public k_2(int i) {
        this.c = i;
    }

    /**
     * Hands both the selector and the input temporal to TemporalAdjusters.k and returns whatever
     * that call produces; nothing here inspects the selector first.
     */
    @Override
    public Temporal adjustInto(Temporal temporal) {
        return TemporalAdjusters.k(this.c, temporal);
    }

    @Override
    public boolean isValid(Object obj) {
        // For example, new k_2(7) casts to Double and calls DivImageTemplate.l. Selector 15, or
        // any value outside 0 to 14, casts to Long for DivVisibilityActionTemplate.e, and case 0
        // alone passes obj uncast.
        switch (this.c) {
            case 0:
                return JsonParserKt.g(obj);
            case 1:
                return DivChangeBoundsTransition.b((Long) obj);
            case 2:
                return DivCustomTemplate.p((Long) obj);
            case 3:
                return DivFixedLengthInputMask.c((String) obj);
            case 4:
                return DivGallery.q((String) obj);
            case 5:
                return DivGrid.q((String) obj);
            case 6:
                return DivImage.n((String) obj);
            case 7:
                return DivImageTemplate.l((Double) obj);
            case 8:
                return DivInput.n((Double) obj);
            case 9:
                return DivPager.q((String) obj);
            case 10:
                return DivPercentageSizeTemplate.b((Double) obj);
            case 11:
                return DivSelect.f((String) obj);
            case 12:
                return DivSlider.b((String) obj);
            case 13:
                return DivText.Ellipsis.b((String) obj);
            case 14:
                return DivVideoTemplate.s((String) obj);
            default:
                return DivVisibilityActionTemplate.e((Long) obj);
        }
    }
}

/*
 * Combines a value validator and a TemporalAdjuster in one class keyed by a single int. isValid
 * uses the int to choose among eighteen static checks, casting the value to the String, Long or
 * Double each one takes. adjustInto forwards the same int, together with the temporal, to
 * TemporalAdjusters.i. The int cannot change after construction, so both behaviours stay fixed for
 * the life of an instance.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DivActionArrayInsertValue;
import com.yandex.div2.DivChangeBoundsTransitionTemplate;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivEdgeInsets;
import com.yandex.div2.DivFixedLengthInputMaskTemplate;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivGifImage;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivImage;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSlider;
import com.yandex.div2.DivState;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTimerTemplate;
import com.yandex.div2.IntegerVariable;

import java.time.temporal.Temporal;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAdjusters;

public final class n implements ValueValidator, TemporalAdjuster {
    // Selects which check isValid delegates to.
    public final int c;

    public n(int i) {
        this.c = i;
    }

    /**
     * The result is whatever TemporalAdjusters.i returns for this selector and temporal, and the
     * temporal is not touched here first.
     */
    @Override
    public Temporal adjustInto(Temporal temporal) {
        return TemporalAdjusters.i(this.c, temporal);
    }

    @Override
    public boolean isValid(Object obj) {
        // Every branch casts obj, case 0 included, so a value of an unexpected runtime type throws
        // ClassCastException rather than yielding false.
        switch (this.c) {
            case 0:
                return JsonTemplateParser.a((String) obj);
            case 1:
                return DivActionArrayInsertValue.a((String) obj);
            case 2:
                return DivChangeBoundsTransitionTemplate.a((Long) obj);
            case 3:
                return DivCustomTemplate.e((Double) obj);
            case 4:
                return DivEdgeInsets.i((Long) obj);
            case 5:
                return DivFixedLengthInputMaskTemplate.e((String) obj);
            case 6:
                return DivGallery.h((Long) obj);
            case 7:
                return DivGifImage.s((Long) obj);
            case 8:
                return DivGrid.h((Long) obj);
            case 9:
                return DivImage.m((Long) obj);
            case 10:
                return DivInput.g((String) obj);
            case 11:
                return DivSelectTemplate.i((Long) obj);
            case 12:
                return DivSlider.k((Double) obj);
            case 13:
                return DivState.a((Long) obj);
            case 14:
                return DivTabsTemplate.TabTitleStyleTemplate.i((Long) obj);
            case 15:
                return DivText.Range.d((Long) obj);
            case 16:
                return DivTimerTemplate.d((Long) obj);
            // Reached for selector 17 and for any selector outside 0 to 16; for example, new n(17)
            // or new n(-1) casts the value to String and returns IntegerVariable.a of it.
            default:
                return IntegerVariable.a((String) obj);
        }
    }
}

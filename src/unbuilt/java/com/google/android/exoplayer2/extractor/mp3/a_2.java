/*
 * Packs many unrelated single-method callbacks into one class keyed by an integer selector. apply
 * and isValid switch on the selector to choose a static target, while the frame predicate, the
 * bundle factory, both ix methods and the temporal adjuster ignore it and always call one fixed
 * target. The same selector means different things in different methods: 1 calls a color lookup in
 * apply but a string check in isValid.
 */
package com.google.android.exoplayer2.extractor.mp3;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.yandex.div.internal.parser.JsonTemplateParserKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.ArrayVariableTemplate;
import com.yandex.div2.DivActionArrayRemoveValue;
import com.yandex.div2.DivCornersRadius;
import com.yandex.div2.DivEdgeInsets;
import com.yandex.div2.DivFixedLengthInputMaskTemplate;
import com.yandex.div2.DivGrid;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivScaleTransition;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivState;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivTooltip;
import com.yandex.div2.DivVideoTemplate;
import com.yandex.div2.NumberVariable;
import com.yandex.mobile.ads.impl.dh;
import com.yandex.mobile.ads.impl.ex;
import com.yandex.mobile.ads.impl.g_2;
import com.yandex.mobile.ads.impl.hy1;
import com.yandex.mobile.ads.impl.ix;
import com.yandex.mobile.ads.impl.uf1;

import java.time.temporal.Temporal;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAdjusters;
import java.util.Map;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import compat.FcmTokenRegistrar;
import compat.ModItem;

public final class a_2 implements java.util.function.Function, Id3Decoder.FramePredicate, ValueValidator, dh.a_2, ix, TemporalAdjuster, UnaryOperator {
    /**
     * Set once at construction; isValid handles 0 to 17 with a default for other values, and apply
     * handles only 1 and 2 with a default.
     */
    public final int c;

    public a_2(int i) {
        this.c = i;
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Forwards all five frame-id arguments unchanged, so the decision rests wholly on
        // Mp3Extractor.b.
        return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
    }

    @Override // com.yandex.mobile.ads.impl.dh.a_2
    public final dh fromBundle(Bundle bundle) {
        return uf1.b(bundle);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.c) {
            case 1:
                return MaterialDynamicColors.F0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.b0((DynamicScheme) obj);
            // Selector 0 and anything above 2 fall through to this default, which passes the
            // object uncast.
            default:
                return FcmTokenRegistrar.apply(obj);
        }
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        // Each case casts obj to the type its validator takes; for example, selector 3 with a Long
        // goes to DivCornersRadius.h, while selector 3 with a String would throw
        // ClassCastException.
        switch (this.c) {
            // Case 0 is the only one that passes obj uncast.
            case 0:
                return JsonTemplateParserKt.e(obj);
            case 1:
                return ArrayVariableTemplate.a((String) obj);
            case 2:
                return DivActionArrayRemoveValue.a((String) obj);
            case 3:
                return DivCornersRadius.h((Long) obj);
            case 4:
                return DivEdgeInsets.h((Long) obj);
            case 5:
                return DivFixedLengthInputMaskTemplate.a((String) obj);
            case 6:
                return DivGrid.e((Double) obj);
            case 7:
                return DivIndicator.h((Double) obj);
            case 8:
                return DivInput.h((Long) obj);
            case 9:
                return DivScaleTransition.d((Long) obj);
            case 10:
                return DivSelectTemplate.l((String) obj);
            case 11:
                return DivState.r((String) obj);
            case 12:
                return DivTabs.j((Long) obj);
            case 13:
                return DivTabsTemplate.TabTitleStyleTemplate.a((Long) obj);
            case 14:
                return DivText.Range.h((Long) obj);
            case 15:
                return DivTextTemplate.K((Long) obj);
            case 16:
                return DivTooltip.d((String) obj);
            case 17:
                return DivVideoTemplate.L((String) obj);
            // Selectors 18 and above, and negative ones, land here and require a String.
            default:
                return NumberVariable.b((String) obj);
        }
    }

    @Override // java.util.function.Function
    public final java.util.function.Function andThen(java.util.function.Function function) {
        // Every branch passes this and the next function to the same ModItem helper, so chaining
        // behaves alike for any selector.
        switch (this.c) {
            case 1:
                return ModItem.andThen(this, function);
            case 2:
                return ModItem.andThen(this, function);
            default:
                return ModItem.andThen(this, function);
        }
    }

    @Override // java.util.function.Function
    public final java.util.function.Function compose(java.util.function.Function function) {
        // As with andThen, the selector does not change the outcome; ModItem.compose receives this
        // instance and the given function.
        switch (this.c) {
            case 1:
                return ModItem.compose(this, function);
            case 2:
                return ModItem.compose(this, function);
            default:
                return ModItem.compose(this, function);
        }
    }

    @Override // com.yandex.mobile.ads.impl.ix
    public final ex[] a(Uri uri, Map map) {
        return hy1.a(this, uri, map);
    }

    @Override // com.yandex.mobile.ads.impl.ix
    public final ex[] a() {
        return g_2.b();
    }

    @Override // java.time.temporal.TemporalAdjuster
    public final Temporal adjustInto(Temporal temporal) {
        return TemporalAdjusters.j(temporal);
    }
}

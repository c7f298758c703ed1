package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;

// Dispatches to one of several value validators, chosen by case index
public final class r implements ValueValidator {
    public final int c;
    public r(int caseIndex) { c = caseIndex; }
    @Override
    public boolean isValid(Object v) {
        switch (c) {
            case 0: return (DivAccessibilityTemplate.e((String) v));
            case 1: return (DivBorder.a((Long) v));
            case 2: return (DivCustomTemplate.n((String) v));
            case 3: return (DivDisappearActionTemplate.f((Long) v));
            case 4: return (DivFixedCountTemplate.a((Long) v));
            case 5: return (DivFocusTemplate.NextFocusIdsTemplate.j((String) v));
            case 6: return (DivGalleryTemplate.A((Long) v));
            case 7: return (DivGifImageTemplate.g((Long) v));
            case 8: return (DivGridTemplate.l((Long) v));
            case 9: return (DivInputTemplate.a((String) v));
            case 10: return (DivMatchParentSize.a((Double) v));
            case 11: return (DivSelect.b((Long) v));
            case 12: return (DivSlider.l((Long) v));
            case 13: return (DivState.f((Long) v));
            case 14: return (DivStrokeTemplate.b((Long) v));
            case 15: return (DivTextTemplate.d((Long) v));
            case 16: return (DivTimerTemplate.l((Long) v));
            case 17: return (DivVideoSourceTemplate.ResolutionTemplate.c((Long) v));
            default: return (DivVisibilityActionTemplate.h((Long) v));
        }
    }
}

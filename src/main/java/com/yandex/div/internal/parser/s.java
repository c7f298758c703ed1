/*
 * Gathers seventeen static value checks under one ValueValidator type. The int passed in at
 * construction is read on every isValid call to choose the check. The incoming Object is cast to
 * the String, Long or Double that check expects before it is handed over. An instance holds no
 * other state, so it can be shared and reused.
 */
package com.yandex.div.internal.parser;

import com.yandex.div2.DictVariableTemplate;
import com.yandex.div2.DivCornersRadiusTemplate;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivGalleryTemplate;
import com.yandex.div2.DivImageBackground;
import com.yandex.div2.DivIndicator;
import com.yandex.div2.DivInput;
import com.yandex.div2.DivInputValidatorExpression;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivScaleTransitionTemplate;
import com.yandex.div2.DivSliderTemplate;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivVideo;

public final class s implements ValueValidator {
    // Selects which check isValid delegates to.
    public final int c;

    public s(int i) {
        this.c = i;
    }

    @Override
    public final boolean isValid(Object obj) {
        // Every branch, case 0 included, casts obj. A Long passed where a String is expected, for
        // example, throws ClassCastException instead of returning false.
        switch (this.c) {
            case 0:
                return JsonTemplateParserKt.g((String) obj);
            case 1:
                return DictVariableTemplate.a((String) obj);
            case 2:
                return DivCornersRadiusTemplate.d((Long) obj);
            case 3:
                return DivEdgeInsetsTemplate.b((Long) obj);
            case 4:
                return DivGalleryTemplate.c((Long) obj);
            case 5:
                return DivImageBackground.b((Double) obj);
            case 6:
                return DivIndicator.e((Long) obj);
            case 7:
                return DivInput.v((Long) obj);
            case 8:
                return DivInputValidatorExpression.c((String) obj);
            case 9:
                return DivPagerTemplate.w((String) obj);
            case 10:
                return DivScaleTransitionTemplate.i((Double) obj);
            case 11:
                return DivSliderTemplate.m((Long) obj);
            case 12:
                return DivStateTemplate.u((String) obj);
            case 13:
                return DivTabs.TabTitleStyle.i((Long) obj);
            case 14:
                return DivText.i((String) obj);
            case 15:
                return DivTextTemplate.ImageTemplate.b((Long) obj);
            // Taken for selector 16 and for any value outside 0 to 15; for example, new s(16)
            // tests a String with DivVideo.u.
            default:
                return DivVideo.u((String) obj);
        }
    }
}

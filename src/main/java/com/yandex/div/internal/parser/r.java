package com.yandex.div.internal.parser;

import com.yandex.div2.DictVariableTemplate;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivCornersRadiusTemplate;
import com.yandex.div2.DivEdgeInsetsTemplate;
import com.yandex.div2.DivGalleryTemplate;
import com.yandex.div2.DivImageBackground;
import com.yandex.div2.DivInputValidatorExpression;
import com.yandex.div2.DivPagerTemplate;
import com.yandex.div2.DivScaleTransitionTemplate;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextRangeBorderTemplate;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.UrlVariableTemplate;

public final class r implements ValueValidator {
    // Selects which check isValid delegates to.
    public final int c;

    public r(int i) {
        this.c = i;
    }

    @Override
    public final boolean isValid(Object obj) {
        switch (this.c) {
            case 0:
                return JsonTemplateParserKt.l(obj);
            case 1:
                return DictVariableTemplate.b((String) obj);
            case 2:
                return DivContainer.m((Double) obj);
            case 3:
                return DivCornersRadiusTemplate.f((Long) obj);
            case 4:
                return DivEdgeInsetsTemplate.k((Long) obj);
            case 5:
                return DivGalleryTemplate.B((Double) obj);
            case 6:
                return DivImageBackground.a((Double) obj);
            case 7:
                return DivInputValidatorExpression.a((String) obj);
            case 8:
                return DivPagerTemplate.v((String) obj);
            case 9:
                return DivScaleTransitionTemplate.j((Double) obj);
            case 10:
                return DivStateTemplate.l((String) obj);
            case 11:
                return DivTabs.TabTitleStyle.b((Long) obj);
            case 12:
                return DivText.c((Long) obj);
            case 13:
                return DivTextRangeBorderTemplate.b((Long) obj);
            case 14:
                return DivTextTemplate.EllipsisTemplate.g((String) obj);
            default:
                return UrlVariableTemplate.b((String) obj);
        }
    }
}

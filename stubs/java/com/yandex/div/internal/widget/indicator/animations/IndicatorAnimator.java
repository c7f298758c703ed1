// Stand-in for DivKit's IndicatorAnimator type (DivKit is not served); no member is called.
package com.yandex.div.internal.widget.indicator.animations;

public interface IndicatorAnimator {
}

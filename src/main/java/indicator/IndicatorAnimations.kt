/*
 * Gives indicator animators scale and progress setters that accept values but leave the animator
 * unchanged.
 */
package indicator

import com.yandex.div.internal.widget.indicator.animations.IndicatorAnimator

object IndicatorAnimations {
    fun setScale(animator: IndicatorAnimator, scale: Float) {
        // Intentionally does nothing.
    }

    fun setProgress(animator: IndicatorAnimator, progress: Float) {
        // Intentionally does nothing.
    }
}
